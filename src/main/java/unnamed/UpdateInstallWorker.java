/*
 * Bundles unrelated deferred actions selected by kind, each reading its two operands from first
 * and second. Kind 8 streams a downloaded APK into a PackageInstaller session and commits it, and
 * kinds from 9 up verify or download an update file into the cache and publish a ready state. Kind
 * 5 starts audio hosting through NativeEngine; the remaining kinds cover serialization name maps,
 * pointer-input node setup, sheet and session updates, map disposal and camera use-case checks.
 * Checked exceptions leave unchanged through sneakyThrow.
 */
package unnamed;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.SerialFormat;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNames;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Log;

import com.brariria.app.audio.NativeEngine;
import com.brariria.app.update.InstallResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several unrelated actions chosen by kind; first and second must be set to the
 * operand types that kind expects before invoke is called.
 */
public final class UpdateInstallWorker implements Function0 {
    public final byte kind;
    /**
     * Operand slots whose types depend on kind; a mismatched type fails with ClassCastException
     * when invoke casts it.
     */
    public Object first;
    public Object second;

    public UpdateInstallWorker(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        try {
            // Kinds 0 to 7 run in runShared; the update kinds, 8 and 9, run here on their own.
            if (this.kind == 5) {
                // Kind 5 is routed before the range check, although runShared would also send it
                // to startTakeOver.
                return startTakeOver();
            }
            // Any kind below 8, including negative byte values, goes to runShared.
            if (this.kind < 8) {
                return runShared();
            }
            switch (this.kind) {
                case 8: {
                    // Kind 8 expects a Context and a BuildReadyResult, and reads the size and
                    // bytes from that result's apk file.
                    Context context = (Context) this.first;
                    BuildReadyResult buildReadyResult = (BuildReadyResult) this.second;
                    PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
                    int sessionId = -1;
                    try {
                        // The session parameters target this app's own package and declare the APK
                        // size up front.
                        PackageInstaller.SessionParams sessionParams = new PackageInstaller.SessionParams(1);
                        sessionParams.setAppPackageName(context.getPackageName());
                        File apk = buildReadyResult.apk;
                        sessionParams.setSize(apk.length());
                        sessionParams.setRequireUserAction(2);
                        // sessionId stays -1 until createSession succeeds, and the catch below
                        // uses that to decide whether there is a session to abandon.
                        sessionId = packageInstaller.createSession(sessionParams);
                        PackageInstaller.Session openSession = packageInstaller.openSession(sessionId);
                        try {
                            // The whole APK is written as one entry named base.apk, starting at
                            // offset 0 and declared with the file length.
                            OutputStream openWrite = openSession.openWrite("base.apk", 0L, apk.length());
                            try {
                                FileInputStream fileInputStream = new FileInputStream(apk);
                                try {
                                    // Copies in 8192-byte chunks. On failure each nested catch
                                    // closes its stream with the error attached and rethrows; on
                                    // success the streams are closed after their blocks.
                                    ByteStreamsKt.copyTo(fileInputStream, openWrite, 8192);
                                } catch (Throwable throwable) {
                                    try {
                                        throw throwable;
                                    } finally {
                                        Objects2.closeFinally(fileInputStream, throwable);
                                    }
                                }
                                fileInputStream.close();
                                // fsync forces the written bytes to storage before the stream is
                                // closed and the session committed.
                                openSession.fsync(openWrite);
                            } catch (Throwable throwable) {
                                try {
                                    throw throwable;
                                } finally {
                                    Objects2.closeFinally(openWrite, throwable);
                                }
                            }
                            openWrite.close();
                            // The install outcome is delivered as a broadcast to InstallResult,
                            // limited to this package. sessionId serves as the request code, so
                            // each session gets a distinct PendingIntent.
                            openSession.commit(PendingIntent.getBroadcast(context, sessionId, new Intent(context, InstallResult.class).setPackage(context.getPackageName()), 167772160).getIntentSender());
                        } catch (Throwable throwable) {
                            try {
                                throw throwable;
                            } finally {
                                Objects2.closeFinally(openSession, throwable);
                            }
                        }
                        openSession.close();
                    } catch (Exception e) {
                        Log.w("Tessera", "Update didn't install", e);
                        // Abandon only when a session exists. A failure while abandoning is caught
                        // and discarded, so the error state below is still set.
                        if (sessionId >= 0) {
                            try {
                                packageInstaller.abandonSession(sessionId);
                            } catch (Throwable throwable) {
                                ResultKt.createFailure(throwable);
                            }
                        }
                        MutableState flag2 = UpdateManager.stateHolder;
                        // Any exception from session creation, copying or commit ends here as an
                        // ErrorState carrying the build, and invoke still returns Unit.
                        UpdateManager.setState(new ErrorState(buildReadyResult.build, "The update didn't install. Try again."));
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Kinds from 9 up expect a Context and an UpdateInfo.
                    Context context2 = (Context) this.first;
                    UpdateInfo updateInfo = (UpdateInfo) this.second;
                    MutableState flag22 = UpdateManager.stateHolder;
                    // mkdirs returns false without error when the directory already exists, and
                    // that result is ignored.
                    File file = new File(context2.getCacheDir(), "updates");
                    file.mkdirs();
                    // The cached file is named by updateInfo.file, so a file left by an earlier
                    // run is reused when its checksum matches.
                    File file2 = new File(file, updateInfo.file);
                    try {
                        // Drop a cached download whose checksum doesn't match.
                        if (file2.exists()) {
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                            FileInputStream fileInputStream2 = new FileInputStream(file2);
                            try {
                                // Hashes in 256 KiB blocks; read returns -1 at end of file, which
                                // ends the loop.
                                byte[] bArr = new byte[262144];
                                while (true) {
                                    int read = fileInputStream2.read(bArr);
                                    if (read < 0) {
                                        break;
                                    }
                                    messageDigest.update(bArr, 0, read);
                                }
                            } catch (Throwable throwable) {
                                try {
                                    throw throwable;
                                } finally {
                                    Objects2.closeFinally(fileInputStream2, throwable);
                                }
                            }
                            fileInputStream2.close();
                            byte[] digest = messageDigest.digest();
                            // ActionDispatcher formats each digest byte, and the bytes are joined
                            // with no separator and no truncation (limit -1). The result is
                            // compared to the expected sha256 ignoring case.
                            if (!ArraysKt.joinToString(digest, "", "", "", -1, "...", new ActionDispatcher((byte) 14)).equalsIgnoreCase(updateInfo.sha256)) {
                                file2.delete();
                            }
                        }
                        // Reached both when no file existed and when the checksum check just
                        // deleted it.
                        if (!file2.exists()) {
                            IntHolder intHolder = new IntHolder();
                            // Starts at -1 and is handed to the progress handler as mutable state
                            // shared across its calls.
                            intHolder.value = -1;
                            ApiClient apiClient = UpdateManager.apiClient;
                            ProgressHandler progressHandler = new ProgressHandler((byte) 16);
                            progressHandler.first = intHolder;
                            progressHandler.second = updateInfo;
                            // The fence orders the handler's field writes before the handler is
                            // passed to the download.
                            VarHandle.storeStoreFence();
                            if (updateInfo.isValid()) {
                                // The download gets the expected size and sha256 along with the
                                // target file and the label update.
                                apiClient.downloadFile(Intrinsics.stringPlus("/api/builds/android/", updateInfo.file), updateInfo.sizeBytes, updateInfo.sha256, file2, false, "update", progressHandler);
                            } else {
                                Preconditions.requireArgument("Not a build");
                            }
                        }
                    } catch (Exception e) {
                        // Any failure during hashing or downloading ends here, and invoke returns
                        // before any ready state is published.
                        Log.w("Tessera", "Update didn't download", e);
                        UpdateManager.setState(new ErrorState(updateInfo, "The update didn't download. Check the internet and try again."));
                        return Unit.INSTANCE;
                    }
                    // The ready state is reached only with a file that passed the checksum or was
                    // just downloaded, and it carries both the update info and that file.
                    BuildReadyResult buildReadyResult = new BuildReadyResult();
                    buildReadyResult.build = updateInfo;
                    buildReadyResult.apk = file2;
                    VarHandle.storeStoreFence();
                    UpdateManager.setState(buildReadyResult);
                    // Installation is scheduled right away only while the main activity is
                    // resumed; otherwise refreshState schedules it on the next resume.
                    if (Objects2.equal(SystemExtensions.lifecycleState.getValue(), LifecycleState.RESUMED)) {
                        UpdateManager.scheduleInstall(context2, buildReadyResult);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions from file, digest and installer calls leave through sneakyThrow
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles kinds 0 to 4 itself, hands kind 5 to startTakeOver and sends every other kind to
     * runRest.
     */
    private Object runShared() {
        try {
            switch (this.kind) {
                case 0: {
                    // Kind 0 builds a map from each alternative JsonNames name to the index of the
                    // element that declares it.
                    SerialDescriptor serialDescriptor = (SerialDescriptor) this.first;
                    SerialFormat serialFormat = (SerialFormat) this.second;
                    Map<String, Integer> linkedHashMap = new LinkedHashMap<>();
                    Objects2.buildAlternativeNamesMap(serialFormat, serialDescriptor);
                    int elementsCount = serialDescriptor.getElementsCount();
                    // Indices run from 0 to elementsCount minus one, and each stored value is the
                    // index of the declaring element.
                    for (int i = 0; i < elementsCount; i++) {
                        Iterable elementAnnotations = serialDescriptor.getElementAnnotations(i);
                        ArrayList arrayList = new ArrayList();
                        for (Object annotation : elementAnnotations) {
                            if (annotation instanceof JsonNames) {
                                arrayList.add(annotation);
                            }
                        }
                        // An element with no JsonNames annotation, or with more than one,
                        // contributes no names.
                        JsonNames jsonNames = (JsonNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
                        if (jsonNames != null) {
                            String[] names = jsonNames.names();
                            if (names != null) {
                                for (String str : names) {
                                    // The message calls the element an enum value for enum
                                    // descriptors and a property otherwise.
                                    String str2 = Objects2.equal(serialDescriptor.getKind(), SerialKinds.ENUM) ? "enum value" : "property";
                                    // A name already claimed, whether by an earlier element or
                                    // earlier in the same element's list, throws with both element
                                    // names. e.g. id declared on elements 0 and 2 reports element
                                    // 2 against element 0.
                                    if (linkedHashMap.containsKey(str)) {
                                        throw new ErrorMessageException(AbstractPad.buildMessage(-1, "The suggested name '" + str + "' for " + str2 + " " + serialDescriptor.getElementName(i) + " is already one of the names for " + str2 + " " + serialDescriptor.getElementName(((Number) MapUtils.getValue(linkedHashMap, str)).intValue()) + " in " + serialDescriptor, null, null, null));
                                    }
                                    linkedHashMap.put(str, i);
                                }
                            }
                        }
                    }
                    // An empty result is replaced by the shared EmptyMap instance.
                    return linkedHashMap.isEmpty() ? EmptyMap.INSTANCE : linkedHashMap;
                }
                case 1: {
                    DrawCacheModifierNodeImpl drawCacheModifierNodeImpl = (DrawCacheModifierNodeImpl) this.first;
                    ConfigHolder configHolder = (ConfigHolder) this.second;
                    // Kind 1 walks the modifier chain for nodes whose kindSet includes flag 8,
                    // attaching every PointerInputModifierNode found to the Flags held in
                    // configHolder.
                    NodeChain chain = drawCacheModifierNodeImpl.chain;
                    // The root's aggregate mask lets the whole walk be skipped when no node in the
                    // chain carries flag 8.
                    if ((((ModifierNode) chain.root).aggregateChildKindSet & 8) != 0) {
                        for (ModifierNode headNode = (HeadNode) chain.start; headNode != null; headNode = headNode.child) {
                            if ((headNode.kindSet & 8) != 0) {
                                ModifierNode modifierNode = headNode;
                                NodeStack stack = null;
                                // Depth-first over delegates: the first matching delegate
                                // continues in modifierNode, and further matches go onto a stack
                                // created on demand with a 16-slot array. popNode resumes from
                                // that stack when a branch ends.
                                while (modifierNode != null) {
                                    if (modifierNode instanceof PointerInputModifierNode) {
                                        PointerInputModifierNode pointerInputModifierNode = (PointerInputModifierNode) modifierNode;
                                        // A node asking to initialize replaces configHolder's
                                        // value with a fresh Flags marked initialized, so this
                                        // node and later ones attach to the new object.
                                        if (pointerInputModifierNode.shouldInitialize()) {
                                            Flags flags = new Flags();
                                            configHolder.value = flags;
                                            flags.initialized = true;
                                        }
                                        // This marks the Flags currently held as changed, so
                                        // configHolder must already hold a Flags at this point.
                                        if (pointerInputModifierNode.shouldResetFlag()) {
                                            ((Flags) configHolder.value).changed = true;
                                        }
                                        pointerInputModifierNode.attachTo((ResultCallback) configHolder.value);
                                    } else if ((modifierNode.kindSet & 8) != 0 && (modifierNode instanceof DelegatingNode)) {
                                        ModifierNode modifierNode2 = ((DelegatingNode) modifierNode).delegate;
                                        int i2 = 0;
                                        for (; modifierNode2 != null; modifierNode2 = modifierNode2.sibling) {
                                            if ((modifierNode2.kindSet & 8) != 0) {
                                                i2++;
                                                if (i2 == 1) {
                                                    modifierNode = modifierNode2;
                                                } else {
                                                    if (stack == null) {
                                                        ModifierNode[] modifierNodeArr = new ModifierNode[16];
                                                        stack = new NodeStack(modifierNodeArr);
                                                    }
                                                    // When a second match appears, the pending first
                                                    // match moves onto the stack so both get visited.
                                                    if (modifierNode != null) {
                                                        stack.push(modifierNode);
                                                        modifierNode = null;
                                                    }
                                                    stack.push(modifierNode2);
                                                }
                                            }
                                        }
                                        // A single matching delegate is visited directly without using the stack.
                                        if (i2 == 1) {
                                            continue;
                                        }
                                    }
                                    modifierNode = NodeKt.popNode(stack);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Kind 2 clears the observed value to false before finishing the session.
                    Session session = (Session) this.first;
                    ((MutableValue) this.second).setValue(Boolean.FALSE);
                    session.finish();
                    return Unit.INSTANCE;
                }
                case 3: {
                    SheetHolder sheetState = (SheetHolder) this.first;
                    CoroutineScope coroutineScope = (CoroutineScope) this.second;
                    // The sheet's confirm callback can veto the move to PartiallyExpanded. The
                    // coroutine launches only on approval, yet true is returned either way.
                    if ((Boolean) ((Function1) sheetState.state.confirm).invoke(SheetValue.PartiallyExpanded)) {
                        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(sheetState, null, (byte) 7));
                    }
                    return Boolean.TRUE;
                }
                case 4: {
                    TransformHolder transformHolder = (TransformHolder) this.first;
                    Completion completion = (Completion) this.second;
                    // Kind 4 completes only when the counter reads zero; any other count leaves
                    // completion untouched.
                    if (((Counter) transformHolder.counter).get() == 0) {
                        completion.complete();
                    }
                    return Unit.INSTANCE;
                }
                case 5: return startTakeOver();
                default: return runRest();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Kind 5 (DeckController.finishTakeOver), apart from the kinds around it while those have gaps.
    private Object startTakeOver() {
        try {
            switch (this.kind) {
                case 5: {
                    DeckController deckController = (DeckController) this.first;
                    AudioInput audioInput = (AudioInput) this.second;
                    // Waits up to 3 seconds, polling every 10 ms, for the event sink to report a
                    // driver timestamp, and stops early if the controller is released.
                    long nanoTime = System.nanoTime() + 3000000000L;
                    Long value;
                    for (value = deckController.eventSink.snapshot.driverTimestamp; value == null && System.nanoTime() < nanoTime && !deckController.released; value = deckController.eventSink.snapshot.driverTimestamp) {
                        Thread.sleep(10L);
                    }
                    // The lead is the timestamp plus 80000, using 40000 when none arrived, and
                    // never below 120000. e.g. 20000 gives 100000, raised to 120000; 60000 gives
                    // 140000; no timestamp gives 120000.
                    double max = Math.max((value != null ? value.longValue() : 40000L) + 80000L, 120000L);
                    long startResult;
                    // Each native call runs under monitor and rechecks released first, so the
                    // session handle is not used once release has been observed within the lock.
                    synchronized (deckController.monitor) {
                        if (!deckController.released) {
                            startResult = NativeEngine.startFrom(deckController.sessionHandle, audioInput.bytes, audioInput.rate, audioInput.offset, audioInput.gain, audioInput.pan, max);
                        } else {
                            // -1 makes a released controller take the same path as a failed start.
                            startResult = -1L;
                        }
                    }
                    if (startResult >= 0L) {
                        // Polls for up to 3 seconds, every 5 ms, for the engine to report started,
                        // then continues with the delay read either way.
                        long nanoTime2 = System.nanoTime() + 3000000000L;
                        while (!deckController.released && System.nanoTime() < nanoTime2) {
                            boolean started;
                            synchronized (deckController.monitor) {
                                started = !deckController.released && NativeEngine.started(deckController.sessionHandle);
                            }
                            if (started) {
                                break;
                            }
                            Thread.sleep(5L);
                        }
                        long longValue = value != null ? value.longValue() : 0L;
                        double delay;
                        synchronized (deckController.monitor) {
                            delay = !deckController.released ? NativeEngine.delay(deckController.sessionHandle) : 0.0d;
                        }
                        // generation is the driver timestamp (0 if none) plus the engine delay
                        // truncated to a long; e.g. 50000 and 1234.7 give 51234.
                        deckController.generation = longValue + (long) delay;
                        deckController.initialized = true;
                        // loaded is completed on both paths, with TRUE here and FALSE on failure,
                        // so awaiting code always gets an answer.
                        audioInput.loaded.complete(Boolean.TRUE);
                    } else {
                        Log.w("Tessera", "taking over hosting failed");
                        audioInput.loaded.complete(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
            }
            // Any kind other than 5 returns null.
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private Object runRest() {
        try {
            switch (this.kind) {
                case 6: {
                    // Kind 6 passes the object of each occupied slot, found through the map's
                    // control words, to dispose.
                    ObjectMap objectMap = (ObjectMap) this.first;
                    Disposable2 disposable2 = (Disposable2) this.second;
                    Object[] objArr = objectMap.slots;
                    long[] jArr = objectMap.control;
                    // length is the index of the last word scanned, two below the array length. An
                    // array of fewer than two words scans nothing.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i3 = 0;
                        while (true) {
                            long j = jArr[i3];
                            // Each control word holds eight slot bytes; skip words without any occupied slot.
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Words before the last yield 8 slots, and the shift makes the
                                // last word yield 7. e.g. with length 2, words 0 and 1 scan 8
                                // slots each and word 2 scans 7.
                                int i4 = 8 - ((~(i3 - length)) >>> 31);
                                for (int i5 = 0; i5 < i4; i5++) {
                                    // A slot byte below 128 marks an occupied slot, whose index is
                                    // the word index times 8 plus the byte position; e.g. word 1,
                                    // byte 3 is slot 11.
                                    if ((255 & j) < 128) {
                                        int i6 = (i3 << 3) + i5;
                                        disposable2.dispose(objArr[i6]);
                                    }
                                    // The shift brings the next slot byte into the low 8 bits that
                                    // the mask reads.
                                    j >>= 8;
                                }
                                // Only the last word yields fewer than 8 slots, so this exits
                                // right after scanning it.
                                if (i4 != 8) {
                                    break;
                                }
                            }
                            if (i3 == length) {
                                break;
                            }
                            i3++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7:
                default: {
                    CameraMetadataHolder cameraMetadataHolder = (CameraMetadataHolder) this.first;
                    List list = (List) this.second;
                    UseCaseKey useCaseKey = StreamUtil.StreamUseCaseKey;
                    CharacteristicsSource characteristics = cameraMetadataHolder.characteristics;
                    // Kind 7 and any remaining kind read the stream use cases the camera
                    // advertises. A missing or empty array returns false.
                    long[] jArr2 = (long[]) ((CharacteristicsCompat) characteristics).get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                    if (jArr2 != null && jArr2.length != 0) {
                        // The advertised values are boxed into a set, so each requested stream's
                        // use case value is looked up by equality.
                        HashSet<Long> set = new HashSet<>();
                        for (long useCase : jArr2) {
                            set.add(useCase);
                        }
                        // Supported only when every requested stream's use case is advertised.
                        for (Object stream : list) {
                            if (!set.contains(((OutputStreamConfig) stream).useCase.value)) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing checks it and the original exception propagates
        // unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
