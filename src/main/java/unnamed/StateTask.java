/*
 * Runs one of many small jobs picked by the byte kind given at construction, against an untyped
 * state object that the creator assigns before calling invoke. invoke sends kind 28 to
 * streamBlocks and every other kind through the switch in invokeOther, where kinds without a case
 * go to PopupHost.dispatch. Several kinds nest: kind 7 builds camera quirks and gives some of them
 * new StateTask objects of kinds 0 and 5, wrapped in LazyQuirkValue instead of being run on the
 * spot. Kind 28 is a long-running loop that moves audio blocks from NativeEngine to a mixer until
 * its DeckController is released.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.hardware.camera2.CameraCharacteristics;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.camera2.internal.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk;
import androidx.camera.camera2.internal.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.internal.compat.quirk.TemporalNoiseQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk;

import com.brariria.app.audio.NativeEngine;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Creators set state and then call VarHandle.storeStoreFence before passing the task on, as kinds
 * 0, 5 and 27 below do, so the state write is ordered before the task becomes reachable from
 * another object.
 */
public final class StateTask implements Function0 {
    /**
     * Fixed for the object's lifetime; cases 0 through 28 are matched explicitly and any other
     * value goes to the default branch.
     */
    public final byte kind;
    /**
     * Each kind casts this to its own expected type, so it must hold that type before invoke; most
     * branches dereference it at once and fail on null.
     */
    public Object state;
    /**
     * state stays null here and must be assigned by the creator afterwards.
     */
    public StateTask(byte kind) {
        this.kind = kind;
    }
    /**
     * Kinds that only have side effects return Unit.INSTANCE; the rest return a computed value
     * typed as Object, which the caller casts.
     */
    @Override
    public final Object invoke() {
        // Kind 28 runs apart from the kinds around it while those have gaps.
        return kind == 28 ? streamBlocks() : invokeOther();
    }

    /**
     * Also holds a case for 28 that forwards to streamBlocks, so both routes give the same result
     * for that kind.
     */
    private Object invokeOther() {
        switch (kind) {
            // Picks, from the camera's advertised AE target FPS ranges, the range whose upper
            // bound is 30 with the lowest lower bound, or null if there is none.
            case 0: {
                CameraCharacteristicsWrapper caller = (CameraCharacteristicsWrapper) state;
                Range<Integer>[] range = (Range<Integer>[]) ((CameraMetadata) caller).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                // A missing or empty list of ranges means no choice can be made, so null is
                // returned rather than an empty range.
                if (range == null || range.length == 0) {
                    return null;
                }
                Range<Integer> minRange = null;
                for (Range<Integer> r : range) {
                    Integer max = r.getUpper();
                    Integer min = r.getLower();
                    // Fix range to be in Hz, instead of millihz if not already.
                    if (r.getUpper() >= 1000) {
                        // Example: an upper bound of 30000 becomes 30 and a lower bound of 15000
                        // becomes 15; values under 1000 are taken as already in Hz and kept.
                        max = r.getUpper() / 1000;
                    }
                    if (r.getLower() >= 1000) {
                        min = r.getLower() / 1000;
                    }
                    // A new Range is built from the normalized bounds, so the array from the
                    // characteristics is not changed.
                    r = new Range<>(min, max);
                    Integer maxFps = r.getUpper();
                    // Only ranges whose normalized upper bound is exactly 30 are candidates; [15,
                    // 30] and [30, 30] pass, while [24, 60] is skipped.
                    if (maxFps == null || maxFps != 30) {
                        continue;
                    }
                    // Strict less-than keeps the first range seen when lower bounds tie; with [15,
                    // 30] then [7, 30] the result is [7, 30].
                    if (minRange == null || r.getLower() < minRange.getLower()) {
                        minRange = r;
                    }
                }
                // Null when no range reached an upper bound of 30 after normalization.
                return minRange;
            }
            case 1: {
                // Hands the callback to ComposeRuntime.release and reports completion as Unit.
                CompositionCallback value = (CompositionCallback) state;
                ComposeRuntime.release(value);
                return Unit.INSTANCE;
                }
            case 2: {
                // getClass on the array makes a null array fail here with NullPointerException
                // before any iterable is built.
                Object[] it =  (Object[]) state;
                it.getClass();
                // The iterable uses variant 1 of ArrayIterable and reads the array through source,
                // which is set before the fence so the write is ordered before the object is
                // returned.
                ArrayIterable iterable = new ArrayIterable((byte) 1);
                iterable.source = it;
                VarHandle.storeStoreFence();
                return iterable;
                }
            case 3: {
                ComposeHost composeHost = (ComposeHost) state;
                composeHost.owner.getClass();
                throw new ClassCastException();
            }
            case 4: {
                // Returns the state unchanged; the cast means any other type fails here with
                // ClassCastException instead of at the caller.
                ViewStateHolder state_ = (ViewStateHolder) state;
                return state_;
            }
            case 5: {
                CamcorderProfileResolutionQuirk caller = (CamcorderProfileResolutionQuirk) state;
                // Queries output sizes for format code 34 from the source held by the quirk; this
                // runs only when the kind 5 task built in kind 7 is invoked.
                Size[] sizes = caller.a.getOutputSizes(34);
                List sizeList;
                if (sizes != null) {
                    sizeList = Arrays.asList(sizes);
                    sizeList.getClass();
                } else {
                    // A null answer becomes the shared empty list, so callers get a list on every
                    // return.
                    sizeList = DefaultValues2.EMPTY;
                }
                // The size list is logged only when the CXCP tag allows level 3, the level Log.d
                // writes at.
                if (FlowOps.isLoggable("CXCP", 3)) {
                    Log.d("CXCP", "supportedResolutions = " + sizeList);
                }
                return sizeList;
            }
            case 6: {
                SettableResult receiver =  (SettableResult) state;
                // The result is read each time invoke runs, not captured when the task was made,
                // so repeated calls can see different holders.
                ResultHolder next = (ResultHolder) receiver.result.get();
                return next;
                }
            case  7:{
                // Builds the camera quirk list: reads the current QuirkSettings, works out a
                // device flag for each quirk from build fields and camera characteristics, and
                // adds a quirk object only when quirks.isQuirkEnabled returns true for its class
                // with that flag as the second argument.
                CameraQuirkInput input = (CameraQuirkInput) state;
                QuirkSettingsObservable value = QuirkSettingsObservable.INSTANCE;
                value.getClass();
                QuirkSettings quirks;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The settings come from the observable's AtomicReference; a FailedState value
                    // ends the branch with an exception instead of a quirk list.
                    Object obj = ((AtomicReference) value.holder.value).get();
                    if (obj instanceof FailedState) {
                        throw null;
                    }
                    // wrapValue unwraps the stored object, and its state is taken as the
                    // QuirkSettings that every isQuirkEnabled call below consults.
                    quirks = (QuirkSettings) ComposeUtils.wrapValue(obj).state;
                } catch (ExecutionException | InterruptedException e) {
                    throw new AssertionError("Unexpected error in QuirkSettings StateObservable", e);
                }
                quirks.getClass();
                List enabledQuirks = new ArrayList<>();

                // With no characteristics none of the per-device checks can run, and control falls
                // through to the error log and an empty holder after the if block.
                CameraCharacteristicsWrapper cameraCharacteristics = input.cameraMetadata;

                if (cameraCharacteristics != null) {
                    CameraCharacteristicsWrapper.CHECKS.getClass();
                    boolean isLegacy = CharacteristicChecks.isLegacy(cameraCharacteristics);
                    // For this quirk the flag is whether the camera reports legacy hardware, as
                    // decided by CharacteristicChecks.isLegacy.
                    if (quirks.isQuirkEnabled(AeFpsRangeLegacyQuirk.class, isLegacy)) {
                        AeFpsRangeLegacyQuirk aeQuirk = new AeFpsRangeLegacyQuirk();
                        // A kind 0 task over the same characteristics is wrapped in LazyQuirkValue
                        // rather than run here, so the FPS range search happens only when that
                        // value is evaluated.
                        StateTask task = new StateTask((byte) 0);
                        task.state = cameraCharacteristics;
                        // The first fence orders the state write before the task reaches
                        // LazyQuirkValue; the second orders that assignment before the quirk joins
                        // the list.
                        VarHandle.storeStoreFence();
                        aeQuirk.a = new LazyQuirkValue(task);
                        VarHandle.storeStoreFence();
                        enabledQuirks.add(aeQuirk);
                    }
                    String manufacturer = Build.MANUFACTURER;
                    manufacturer.getClass();
                    if (!manufacturer.equalsIgnoreCase("Samsung")) {
                        String brand = Build.BRAND;
                        brand.getClass();
                        brand.equalsIgnoreCase("Samsung");
                    }
                    // Quirks given a constant false flag are added only when isQuirkEnabled
                    // answers true with a false flag, while the constant true flags at the session
                    // quirks below ask the opposite.
                    if (quirks.isQuirkEnabled(AfRegionFlipHorizontallyQuirk.class, false)) {
                        enabledQuirks.add(new AfRegionFlipHorizontallyQuirk());
                    }
                    CharacteristicChecks.isLegacy(cameraCharacteristics);
                    if (quirks.isQuirkEnabled(AspectRatioLegacyApi21Quirk.class, false)) {
                        enabledQuirks.add(new AspectRatioLegacyApi21Quirk());
                    }
                    boolean isLegacy3 = CharacteristicChecks.isLegacy(cameraCharacteristics);
                    if (quirks.isQuirkEnabled(CamcorderProfileResolutionQuirk.class, isLegacy3)) {
                        // getClass makes a null size source fail here, before a quirk holding it
                        // is added to the list.
                        CaptureSizeSource captureSizeSource = input.sizeSource;
                        captureSizeSource.getClass();
                        CamcorderProfileResolutionQuirk result = new CamcorderProfileResolutionQuirk();
                        result.a = captureSizeSource;
                        // The supported resolutions come from a kind 5 task, so getOutputSizes is
                        // called only when the LazyQuirkValue is evaluated.
                        StateTask temp = new StateTask((byte) 5);
                        temp.state = result;
                        VarHandle.storeStoreFence();
                        result.b = new LazyQuirkValue(temp);
                        VarHandle.storeStoreFence();
                        enabledQuirks.add(result);
                    }
                    // The model is upper-cased with Locale.ROOT so the match does not depend on
                    // the device's default locale, and the stored list must hold upper-case names
                    // to match.
                    List tempFlash = CameraNoResponseWhenEnablingFlashQuirk.a;
                    String falseA = Build.MODEL;
                    falseA.getClass();
                    String acomposeSurfaceContent = falseA.toUpperCase(Locale.ROOT);
                    acomposeSurfaceContent.getClass();
                    boolean noResponseOnFlash = false;
                    // A listed model alone is not enough: the camera must also report LENS_FACING
                    // 1, the platform's back-facing value.
                    if (tempFlash.contains(acomposeSurfaceContent)) {
                        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
                        key.getClass();
                        Integer lensFacing = (Integer) ((CameraMetadata) cameraCharacteristics).get(key);
                        // A null LENS_FACING leaves the flag false, so cameras that do not report
                        // facing never get this quirk by default.
                        if (lensFacing != null && lensFacing.intValue() == 1) {
                            noResponseOnFlash = true;
                        }
                    }
                    if (quirks.isQuirkEnabled(CameraNoResponseWhenEnablingFlashQuirk.class, noResponseOnFlash)) {
                        enabledQuirks.add(new CameraNoResponseWhenEnablingFlashQuirk());
                    }
                    if (quirks.isQuirkEnabled(CaptureSessionStuckQuirk.class, false)) {
                        enabledQuirks.add(new CaptureSessionStuckQuirk());
                    }
                    if (quirks.isQuirkEnabled(CloseCaptureSessionOnVideoQuirk.class, true)) {
                        enabledQuirks.add(new CloseCaptureSessionOnVideoQuirk());
                    }
                    boolean isLegacy4 = CharacteristicChecks.isLegacy(cameraCharacteristics);
                    if (quirks.isQuirkEnabled(ConfigureSurfaceToSecondarySessionFailQuirk.class, isLegacy4)) {
                        enabledQuirks.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
                    }
                    if (quirks.isQuirkEnabled(FinalizeSessionOnCloseQuirk.class, true)) {
                        enabledQuirks.add(new FinalizeSessionOnCloseQuirk());
                    }
                    boolean shouldAdd = false;
                    // Entries are model prefixes, matched ignoring case; the loop stops at the
                    // first prefix whose camera is back-facing, and a matching prefix on another
                    // facing keeps scanning.
                    Iterator it = FlashTooSlowQuirk.a.iterator();
                    while (it.hasNext()) {
                        String model222 = (String) it.next();
                        String modelName = Build.MODEL;
                        modelName.getClass();
                        String upperModelName = modelName.toUpperCase(Locale.ROOT);
                        upperModelName.getClass();
                        if (!StringUtils.startsWithIgnoreCase(upperModelName, model222, false)) {
                            continue;
                        }
                        CameraCharacteristics.Key<Integer> key2 = CameraCharacteristics.LENS_FACING;
                        key2.getClass();
                        Integer lensFacing2 = (Integer) ((CameraMetadata) cameraCharacteristics).get(key2);
                        if (lensFacing2 != null && lensFacing2.intValue() == 1) {
                            shouldAdd = true;
                            break;
                        }
                    }
                    if (quirks.isQuirkEnabled(FlashTooSlowQuirk.class, shouldAdd)) {
                        enabledQuirks.add(new FlashTooSlowQuirk());
                    }
                    // This list is looked up with the lower-cased model, unlike the upper-cased
                    // lookup above, so each list only matches if its entries are stored in the
                    // case used for it.
                    List tempList2 = ImageCaptureFailWithAutoFlashQuirk.a;
                    String symetricFlash = Build.MODEL;
                    symetricFlash.getClass();
                    String symetricFlashTemp = symetricFlash.toLowerCase(Locale.ROOT);
                    symetricFlashTemp.getClass();
                    boolean enableSymetricTemp = false;
                    if (tempList2.contains(symetricFlashTemp)) {
                        CameraCharacteristics.Key<Integer> key3 = CameraCharacteristics.LENS_FACING;
                        key3.getClass();
                        Integer lensFacingSymetric = (Integer) ((CameraMetadata) cameraCharacteristics).get(key3);
                        // LENS_FACING 0 is the platform's front-facing value, so this flag is set
                        // only for front cameras on a listed model.
                        if (lensFacingSymetric != null && lensFacingSymetric.intValue() == 0) {
                            enableSymetricTemp = true;
                        }
                    }
                    if (quirks.isQuirkEnabled(ImageCaptureFailWithAutoFlashQuirk.class, enableSymetricTemp)) {
                        enabledQuirks.add(new ImageCaptureFailWithAutoFlashQuirk());
                    }
                    List captureDeviceFlash = ImageCaptureFlashNotFireQuirk.b;
                    String captureDeviceFlashTemp = symetricFlash.toLowerCase(Locale.ROOT);
                    captureDeviceFlashTemp.getClass();
                    boolean flashNotFireFront = false;
                    // The front-camera list and the list checked next are combined: either one
                    // sets the flag passed for this quirk.
                    if (captureDeviceFlash.contains(captureDeviceFlashTemp)) {
                        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
                        key.getClass();
                        Integer lensFacing = (Integer) ((CameraMetadata) cameraCharacteristics).get(key);
                        if (lensFacing != null && lensFacing.intValue() == 0) {
                            flashNotFireFront = true;
                        }
                    }
                    List tempCapture2 = ImageCaptureFlashNotFireQuirk.a;
                    String captureFl = symetricFlash.toLowerCase(Locale.ROOT);
                    captureFl.getClass();
                    boolean addCaptureDevice = tempCapture2.contains(captureFl);
                    // Example: a model only in the second list sets the flag whatever the facing,
                    // while a model only in the first list sets it only for a front camera.
                    if (quirks.isQuirkEnabled(ImageCaptureFlashNotFireQuirk.class, flashNotFireFront || addCaptureDevice)) {
                        enabledQuirks.add(new ImageCaptureFlashNotFireQuirk());
                    }
                    // Matched on the upper-cased model and set only for back-facing cameras.
                    List washedOutImage = ImageCaptureWashedOutImageQuirk.a;
                    String washedOutImageTemp = symetricFlash.toUpperCase(Locale.ROOT);
                    washedOutImageTemp.getClass();
                    boolean isWashed = false;
                    if (washedOutImage.contains(washedOutImageTemp)) {
                        CameraCharacteristics.Key<Integer> key4 = CameraCharacteristics.LENS_FACING;
                        key4.getClass();
                        Integer temp2 = (Integer) ((CameraMetadata) cameraCharacteristics).get(key4);
                        if (temp2 != null && temp2.intValue() == 1) {
                            isWashed = true;
                        }
                    }
                    if (quirks.isQuirkEnabled(ImageCaptureWashedOutImageQuirk.class, isWashed)) {
                        enabledQuirks.add(new ImageCaptureWashedOutImageQuirk());
                    }
                    List underExporsedImage = ImageCaptureWithFlashUnderexposureQuirk.a;
                    String underExporsedImageTemp = symetricFlash.toLowerCase(Locale.ROOT);
                    underExporsedImageTemp.getClass();
                    boolean isProsed = false;
                    if (underExporsedImage.contains(underExporsedImageTemp)) {
                        CameraCharacteristics.Key<Integer> key5 = CameraCharacteristics.LENS_FACING;
                        key5.getClass();
                        Integer temp3 = (Integer) ((CameraMetadata) cameraCharacteristics).get(key5);
                        if (temp3 != null && temp3.intValue() == 1) {
                            isProsed = true;
                        }
                    }
                    if (quirks.isQuirkEnabled(ImageCaptureWithFlashUnderexposureQuirk.class, isProsed)) {
                        enabledQuirks.add(new ImageCaptureWithFlashUnderexposureQuirk());
                    }
                    // Matched on Build.DEVICE rather than Build.MODEL, and with no facing check,
                    // so every camera on a listed device gets the same flag.
                    List imageCapture = JpegHalCorruptImageQuirk.a;
                    String cleanString = Build.DEVICE;
                    cleanString.getClass();
                    String cleanStringTemp = cleanString.toLowerCase(Locale.ROOT);
                    cleanStringTemp.getClass();
                    boolean isClean = imageCapture.contains(cleanStringTemp);
                    if (quirks.isQuirkEnabled(JpegHalCorruptImageQuirk.class, isClean)) {
                        enabledQuirks.add(new JpegHalCorruptImageQuirk());
                    }
                    // The object added is the existing static value read from the quirk class, not
                    // a new instance as for the other quirks.
                    JpegCaptureDownsizingQuirk empty = JpegCaptureDownsizingQuirk.a;
                    Set imageQuirk = JpegCaptureDownsizingQuirk.b;
                    String tempImageCapture = symetricFlash.toLowerCase(Locale.ROOT);
                    tempImageCapture.getClass();
                    boolean isGlobal = false;
                    // Set only when the lower-cased model is in the set and the camera is
                    // front-facing.
                    if (imageQuirk.contains(tempImageCapture)) {
                        CameraCharacteristics.Key<Integer> key6 = CameraCharacteristics.LENS_FACING;
                        key6.getClass();
                        Integer temp4 = (Integer) ((CameraMetadata) cameraCharacteristics).get(key6);
                        if (temp4 != null && temp4.intValue() == 0) {
                            isGlobal = true;
                        }
                    }
                    if (quirks.isQuirkEnabled(JpegCaptureDownsizingQuirk.class, isGlobal)) {
                        enabledQuirks.add(empty);
                    }
                    CameraCharacteristicsWrapper.CHECKS.getClass();
                    boolean isLegacy5 = CharacteristicChecks.isLegacy(cameraCharacteristics);
                    if (quirks.isQuirkEnabled(PreviewOrientationIncorrectQuirk.class, isLegacy5)) {
                        enabledQuirks.add(new PreviewOrientationIncorrectQuirk());
                    }
                    if (quirks.isQuirkEnabled(TextureViewIsClosedQuirk.class, false)) {
                        enabledQuirks.add(new TextureViewIsClosedQuirk());
                    }
                    // Unlike the prefix loop above, entries here must equal the upper-cased model
                    // exactly; the loop stops at the first equal entry on a front-facing camera.
                    ArrayList arrayList = TorchFlashRequiredFor3aUpdateQuirk.a;
                    int i = 0;
                    int size = arrayList.size();
                    boolean isFlashRequired = false;
                    while (i < size) {
                        Object obj3 = arrayList.get(i);
                        i++;
                        String truncatedFlash = (String) obj3;
                        String deviceModel2 = Build.MODEL;
                        deviceModel2.getClass();
                        String truncatedFlashTemp = deviceModel2.toUpperCase(Locale.ROOT);
                        truncatedFlashTemp.getClass();
                        if (!truncatedFlashTemp.equals(truncatedFlash)) {
                            continue;
                        }
                        CameraCharacteristics.Key<Integer> key8 = CameraCharacteristics.LENS_FACING;
                        key8.getClass();
                        Integer lensFacing3 = (Integer) ((CameraMetadata) cameraCharacteristics).get(key8);
                        if (lensFacing3 != null && lensFacing3.intValue() == 0) {
                            isFlashRequired = true;
                            break;
                        }
                    }
                    if (quirks.isQuirkEnabled(TorchFlashRequiredFor3aUpdateQuirk.class, isFlashRequired)) {
                        enabledQuirks.add(new TorchFlashRequiredFor3aUpdateQuirk());
                    }
                    String feedMonitor = Build.MANUFACTURER;
                    feedMonitor.getClass();
                    // Manufacturer or brand match, as used by the device-specific quirks below.
                    boolean isMotorola = feedMonitor.equalsIgnoreCase("Motorola") || Build.BRAND.equalsIgnoreCase("Motorola");
                    boolean isSamsung = feedMonitor.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung");
                    boolean isXiaomi = feedMonitor.equalsIgnoreCase("Xiaomi") || Build.BRAND.equalsIgnoreCase("Xiaomi");
                    boolean isHuawei = feedMonitor.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei");
                    boolean isOppo = feedMonitor.equalsIgnoreCase("Oppo") || Build.BRAND.equalsIgnoreCase("Oppo");
                    String deviceModel = Build.MODEL;
                    // Each model string counts only together with its manufacturer or brand match,
                    // and equalsIgnoreCase makes the case of the listed names irrelevant.
                    boolean yuvShift = (isMotorola && "MotoG3".equalsIgnoreCase(deviceModel))
                            || (isSamsung && ("SM-G532F".equalsIgnoreCase(deviceModel)
                                    || "SM-J700F".equalsIgnoreCase(deviceModel)
                                    || "SM-A920F".equalsIgnoreCase(deviceModel)
                                    || "SM-J415F".equalsIgnoreCase(deviceModel)))
                            || (isXiaomi && "Mi A1".equalsIgnoreCase(deviceModel));
                    if (quirks.isQuirkEnabled(YuvImageOnePixelShiftQuirk.class, yuvShift)) {
                        enabledQuirks.add(new YuvImageOnePixelShiftQuirk());
                    }
                    // The lower-case model strings here still match upper-case build values
                    // because the comparison ignores case.
                    boolean previewStretch = (isHuawei && "HUAWEI ALE-L04".equalsIgnoreCase(deviceModel))
                            || (isSamsung && ("sm-j320f".equalsIgnoreCase(deviceModel)
                                    || "sm-j700f".equalsIgnoreCase(deviceModel)
                                    || "sm-j111f".equalsIgnoreCase(deviceModel)))
                            || (isOppo && "A37F".equalsIgnoreCase(deviceModel))
                            || (isSamsung && "sm-j510fn".equalsIgnoreCase(deviceModel));
                    if (quirks.isQuirkEnabled(PreviewStretchWhenVideoCaptureIsBoundQuirk.class, previewStretch)) {
                        enabledQuirks.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
                    }
                    // The flag is the manufacturer or brand match alone, so every model from that
                    // maker gets this quirk by default.
                    if (quirks.isQuirkEnabled(PreviewDelayWhenVideoCaptureIsBoundQuirk.class, isHuawei)) {
                        enabledQuirks.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
                    }
                    boolean closeCaptureSession = false;
                    // Needs both the maker match and legacy camera hardware; any other maker
                    // leaves the flag false without checking the hardware level.
                    if (isSamsung) {
                        CameraCharacteristicsWrapper.CHECKS.getClass();
                        closeCaptureSession = CharacteristicChecks.isLegacy(cameraCharacteristics);
                    }
                    if (quirks.isQuirkEnabled(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk.class, closeCaptureSession)) {
                        enabledQuirks.add(new QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk());
                    }
                    boolean failsWithVideo;
                    // Checked in order: any of four SharedDeviceMathUtils device checks, then
                    // specific models, then DeviceQuirkChecks.isLegacyDevice as the fallback for
                    // every other device.
                    if (SharedDeviceMathUtils.isQuirkyBluDevice() || SharedDeviceMathUtils.isQuirkyItelDevice() || SharedDeviceMathUtils.isQuirkyVivoDevice() || SharedDeviceMathUtils.isQuirkyPositivoDevice()) {
                        failsWithVideo = true;
                    } else {
                        String torchControl2 = Build.MODEL;
                        "pixel 4 xl".equalsIgnoreCase(torchControl2);
                        String cameraStream = Build.DEVICE;
                        if (isMotorola && "moto e13".equalsIgnoreCase(torchControl2)) {
                            failsWithVideo = true;
                        } else if (isSamsung && ("gta8".equalsIgnoreCase(cameraStream) || "gta8wifi".equalsIgnoreCase(cameraStream))) {
                            failsWithVideo = true;
                        } else if (isSamsung && StringUtils.startsWithIgnoreCase(torchControl2, "SM-A536", false)) {
                            failsWithVideo = true;
                        } else {
                            // Devices that match none of the named models get the flag from the
                            // legacy-device check alone.
                            failsWithVideo = DeviceQuirkChecks.isLegacyDevice();
                        }
                    }
                    if (quirks.isQuirkEnabled(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class, failsWithVideo)) {
                        enabledQuirks.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
                    }
                    String reflectivePendingScope = Build.MODEL;
                    boolean temporalNoise = false;
                    // Needs an exact model match, ignoring case, and a front-facing camera.
                    if ("Pixel 8".equalsIgnoreCase(reflectivePendingScope)) {
                        CameraCharacteristics.Key<Integer> key10 = CameraCharacteristics.LENS_FACING;
                        key10.getClass();
                        Integer lensFacing5 = (Integer) ((CameraMetadata) cameraCharacteristics).get(key10);
                        if (lensFacing5 != null && lensFacing5.intValue() == 0) {
                            temporalNoise = true;
                        }
                    }
                    if (quirks.isQuirkEnabled(TemporalNoiseQuirk.class, temporalNoise)) {
                        enabledQuirks.add(new TemporalNoiseQuirk());
                    }
                    Set pendingScopeCallback = ImageCaptureFailedForVideoSnapshotQuirk.a;
                    reflectivePendingScope.getClass();
                    String scopedView = reflectivePendingScope.toLowerCase(Locale.ROOT);
                    scopedView.getClass();
                    boolean snapshotFails;
                    // True for a listed lower-cased model or any legacy device; otherwise only one
                    // maker and model pair sets it.
                    if (pendingScopeCallback.contains(scopedView) || DeviceQuirkChecks.isLegacyDevice()) {
                        snapshotFails = true;
                    } else {
                        snapshotFails = isHuawei && "FIG-LX1".equalsIgnoreCase(reflectivePendingScope);
                    }
                    if (quirks.isQuirkEnabled(ImageCaptureFailedForVideoSnapshotQuirk.class, snapshotFails)) {
                        enabledQuirks.add(new ImageCaptureFailedForVideoSnapshotQuirk());
                    }
                    // The flag comes straight from DeviceUtils.checkDeviceSupport with no camera
                    // check.
                    boolean additionalQuirk = DeviceUtils.checkDeviceSupport();
                    if (quirks.isQuirkEnabled(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class, additionalQuirk)) {
                        enabledQuirks.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
                    }
                    List uniqueList = UltraWideFlashCaptureUnderexposureQuirk.a;
                    boolean ultraWideUnderexposure = false;
                    // An empty list leaves the flag false without iterating.
                    if (uniqueList == null || !uniqueList.isEmpty()) {
                        Iterator it2 = uniqueList.iterator();
                        while (it2.hasNext()) {
                            String msg = (String) it2.next();
                            String taskName = Build.MODEL;
                            taskName.getClass();
                            String task2 = taskName.toLowerCase(Locale.ROOT);
                            task2.getClass();
                            // The model is lower-cased before the prefix test, and the test also
                            // ignores case.
                            if (StringUtils.startsWithIgnoreCase(task2, msg, false)) {
                                // Only the first matching model prefix is considered.
                                CameraCharacteristics.Key<Integer> key11 = CameraCharacteristics.LENS_FACING;
                                key11.getClass();
                                Integer lensFacing6 = (Integer) ((CameraMetadata) cameraCharacteristics).get(key11);
                                // Only a back-facing camera sets the flag for the matched prefix.
                                if (lensFacing6 != null && lensFacing6.intValue() == 1) {
                                    ultraWideUnderexposure = true;
                                }
                                break;
                            }
                        }
                    }
                    if (quirks.isQuirkEnabled(UltraWideFlashCaptureUnderexposureQuirk.class, ultraWideUnderexposure)) {
                        enabledQuirks.add(new UltraWideFlashCaptureUnderexposureQuirk());
                    }
                    // The holder keeps the quirks in the order the checks above ran, and the same
                    // order shows up in the logged description.
                    QuirkSettingsHolder settingsHolder = new QuirkSettingsHolder(enabledQuirks);
                    FlowOps.logInfo("CameraQuirks", "camera2 CameraQuirks = " + QuirkSettingsHolder.describe(settingsHolder));
                    return settingsHolder;
                }
                // Logged only when the CXCP tag allows level 6, the level Log.e writes at.
                if (FlowOps.isLoggable("CXCP", 6)) {
                    Log.e("CXCP", "Failed to enable quirks: camera metadata injection failed");
                }
                // No quirk was added before this point, so the holder wraps an empty list.
                return new QuirkSettingsHolder(enabledQuirks);
            }
            case 8: {
                    SequenceIterator sequenceIterator = (SequenceIterator) state;
                    // The sink is read at invoke time, so the holder reflects whatever it held at
                    // that moment.
                    ViewHolder localForSquare = (ViewHolder) sequenceIterator.sink.get();
        return localForSquare;
        }
            case 9: {
                ValueSupplier2 barOffset = (ValueSupplier2) state;
                // Same pattern as kind 8: the current sink value is returned, cast to
                // SequenceIterator.
                return (SequenceIterator) barOffset.sink.get();
            }
            case 10: {
                    ShapeSpec spec2 = (ShapeSpec) state;
                    // Reads the style value at call time and casts it to Boolean, so any other
                    // value type fails with ClassCastException.
                    Boolean wc = (Boolean) spec2.style.getValue();
        return wc;
        }
            case 11: {
                    List channels = (List)state;
                    // Each invoke returns a new iterator over the same list, so every caller
                    // starts at the first element.
                    Iterator it = channels.iterator();
        return it;
        }
            case 12: {
                    Content rawSizeDensity = (Content) state;
                    // Works out the window size in pixels and in dp for the view; when
                    // DisplayCheck.isValid(0L, 0L) is false the size is reported as 0 with its dp
                    // conversion.
                    boolean isEmpty3 = DisplayCheck.isValid(0L, 0L);
                    View fillContainer = rawSizeDensity.view;
                    if (isEmpty3) {

                        WindowBounds windowMetrics;
                        Context currentContext = fillContainer.getContext();
                        Context activity0 = null;
                        // Walks down through ContextWrapper layers, starting with the view's own
                        // context, until an Activity, InputMethodService or Application is found;
                        // a context that is not a ContextWrapper ends the walk with null.
                        for (Context a = currentContext; a instanceof ContextWrapper; a = ((ContextWrapper) a).getBaseContext()) {
                            if (a instanceof Activity || a instanceof InputMethodService || a instanceof Application) {
                                activity0 = a;
                                break;
                            }
                        }

                        if (activity0 != null) {
                            WindowSizeModel.INSTANCE.getClass();
                            DisplayKey.INSTANCE.getClass();
                            DisplayHolder displayHolder = DisplayKey.holder;
                            displayHolder.getClass();
                            // API 34 and later use MetricsPolicy.MODERN; older releases use
                            // PolicyKind.KIND_SEVEN, and both get the display holder's delegate.
                            MetricsPolicy policy = Build.VERSION.SDK_INT >= 34 ? MetricsPolicy.MODERN : PolicyKind.KIND_SEVEN;
                            windowMetrics = policy.getWindowSize(activity0, displayHolder.delegate);
                        } else {
                            // Without a window-owning context, the size comes from the
                            // configuration's screenWidthDp and screenHeightDp, converted to
                            // pixels through the context's density.
                            Context nugoDisplayName = currentContext;
                            Configuration v = nugoDisplayName.getResources().getConfiguration();
                            DensityScale scale4 = FlowOps.getDensityScale(nugoDisplayName);
                            // Packs the dp width and height into one long; this packed dp value is
                            // also returned unchanged as the second result.
                            long pxSize = DpSizeConverter.pack(v.screenWidthDp, v.screenHeightDp);
                            long packedPx = scale4.toPxSize(pxSize);
                            // Each half of the converted value holds a float's bits, and the int
                            // cast drops the fraction, so 1079.6 becomes 1079.
                            int widthPx = (int) Float.intBitsToFloat((int) (packedPx >> 32));
                            int heightPx = (int) Float.intBitsToFloat((int) (packedPx & 4294967295L));
                            // Repacks the pixel sizes as ints; the mask stops a negative height
                            // from sign-extending into the width bits.
                            long captureTvViewportSpec = (long) widthPx << 32 | (long) heightPx & 4294967295L;
                            // First argument is the pixel size in int halves, second the dp size
                            // from before conversion.
                            return new sizeAndDensity(captureTvViewportSpec, pxSize);
                        }
                        // Both dimensions come from the window bounds rectangle that the chosen
                        // policy returned.
                        long size = windowMetrics.toRect().width();
                        long height = windowMetrics.toRect().height();
                        // Width in the high and height in the low 32 bits.
                        long packedSize = size << 32 | height & 4294967295L;
                        DensityScale density = FlowOps.getDensityScale(activity0);
                        // The dp value uses the density of the context that was found, not of the
                        // view, and passes the packed pixel size through DeviceUtils.toSizeKey
                        // first.
                        long dpSize = density.toDpSize(DeviceUtils.toSizeKey(packedSize));
                        return new sizeAndDensity(packedSize, dpSize);
                    } else {
                        // The pixel size is 0 here, and the dp value is the density conversion of
                        // that zero size.
                        DensityScale density = FlowOps.getDensityScale(fillContainer.getContext());
                        long percentWidth = density.toDpSize(DeviceUtils.toSizeKey(0L));
                        return new sizeAndDensity(0L, percentWidth);
                    }
                }
            case 13: {
                DownloadButton button = (DownloadButton) state;
                // Passes 0 to the button's invoke and reports completion as Unit.
                button.invoke(0);
                return Unit.INSTANCE;
            }
            case 14: {
                ((FocusTarget) state).refresh();
                // Unit signals that the refresh ran; the call's own result is not used.
                return Unit.INSTANCE;
            }
            case 15: {
                // Returns the nested state object, not the ConfigHolder itself.
                return ((ConfigHolder) state).state;
            }
            case 16: {
                ScopeSource callback = (ScopeSource) state;

                // The scope value is read at call time and wrapped by ExactValue.of.
                return ExactValue.of(callback.getScopeValue());
            }
            case 17: {
                // Looks up the input method service through the view's context; getClass on the
                // next line makes a null service fail before the cast.
                Object inputMethodManager = ((View) ((SecureTokenCodec) state).payload).getContext().getSystemService("input_method");
                inputMethodManager.getClass();
                return (InputMethodManager) inputMethodManager;
            }
            case 18: {
                ScopeHolder scopeHolder = ((Node) state).scopeHolder;
                // The main pass is always marked invalid; the lookahead pass only when the holder
                // has one.
                scopeHolder.mainPass.invalidated = true;
                PassState lookaheadPass = scopeHolder.lookaheadPass;
                if (lookaheadPass != null) {
                    lookaheadPass.invalidated = true;
                }
                return Unit.INSTANCE;
            }
            case 19: {
                CallbackHolder callbackHolder = (CallbackHolder) state;
                // Disposes only while the flag is false; a null disposable is skipped, so the
                // branch is a no-op then.
                if (!((Boolean) callbackHolder.flag.getValue()).booleanValue()) {
                    Disposable2 disposable2 = callbackHolder.disposable;
                    if (disposable2 != null) {
                        disposable2.dispose();
                    }
                }
                return Unit.INSTANCE;
                }
            case 20: {
                SetSummary msg = (SetSummary) state;
                LogSink logSink = LogSink.INSTANCE;
                // Publishes the summary's id as the current search text on the shared LogSink.
                LogSink.SEARCH_TEXT.setValue(msg.id);
                return Unit.INSTANCE;
                }
            case 21: {
                ValueContainer valueContainer = (ValueContainer) state;
                ManagedValuesStore managedValuesStore = (ManagedValuesStore) valueContainer.holder.state;
                // Nothing happens once the store is attached; otherwise it enters and is marked as
                // composing.
                if (!managedValuesStore.attached) {
                    // A store already marked composing logs an error, but onEnter still runs and
                    // composing stays true.
                    if (managedValuesStore.composing) {
                        Logger.error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    // composing is set after onEnter, so during onEnter the flag still holds its
                    // earlier value.
                    managedValuesStore.onEnter();
                    managedValuesStore.composing = true;
                }
                return Unit.INSTANCE;
                }
            // Empties the store's backing collection; the store object itself stays usable.
            case 22: {
                ((SlotStore) state).backing.clear();
                return Unit.INSTANCE;
            }
            case 23: {
                DeferredInvalidator chainUpdater = (DeferredInvalidator) state;
                // The flag is cleared before the queues are processed, so an invalidation raised
                // while they are processed leaves it true again.
                chainUpdater.invalidated = false;
                HashSet<ComposeHost> visitedLeaves = new HashSet<>();
                NodeQueue dispatchKey = chainUpdater.drawQueue;
                if (dispatchKey != null) {
                    // Only the first size slots of items are live; entries past size are not read.
                    Object[] ss = dispatchKey.items;
                    int dispatchCount = dispatchKey.size;
                    for (int i = 0; i < dispatchCount; i++) {
                        Node elementValue = (Node) ss[i];
                        // placeQueue is created on first use and then reused, and its entry at
                        // index i is paired with node i of the draw queue, so both queues must be
                        // filled in the same order.
                        NodeQueue activeLayout = chainUpdater.placeQueue;
                        if (activeLayout == null) {
                            activeLayout = new NodeQueue();
                            chainUpdater.placeQueue = activeLayout;
                        }
                        // Only nodes whose chain head is dirty have their subtree visited; clean
                        // heads are skipped but their queue slot is still passed over.
                        ObserverEntry pendingTask = (ObserverEntry) activeLayout.get(i);
                        ModifierNode res = (ModifierNode) elementValue.modifierChain.head;
                        if (res.dirty) {
                            DeferredInvalidator.visitSubtree(res, pendingTask);
                        }
                    }
                    // Both queues are cleared after the pass, so each queued node is handled once
                    // per run.
                    dispatchKey.clear();
                    NodeQueue contentFrame = chainUpdater.placeQueue;
                    if (contentFrame != null) {
                        contentFrame.clear();
                    }
                }
                // Same pairing as above for layout hosts and measureQueue, with dirty read from
                // the host itself.
                NodeQueue deltaNs = chainUpdater.layoutQueue;
                if (deltaNs != null) {
                    Object[] ss = deltaNs.items;
                    int n = deltaNs.size;
                    for (int i = 0; i < n; i++) {
                        ComposeHost layoutHasCompleted = (ComposeHost) ss[i];
                        NodeQueue measurePlacedThisFrame = chainUpdater.measureQueue;
                        if (measurePlacedThisFrame == null) {
                            measurePlacedThisFrame = new NodeQueue();
                            chainUpdater.measureQueue = measurePlacedThisFrame;
                        }
                        // measureQueue is also created lazily and indexed in step with the layout
                        // queue.
                        ObserverEntry pendingTask = (ObserverEntry) measurePlacedThisFrame.get(i);
                        if (layoutHasCompleted.dirty) {
                            DeferredInvalidator.visitSubtree(layoutHasCompleted, pendingTask);
                        }
                    }
                    // Clearing both queues here keeps the next run from seeing hosts already
                    // handled.
                    deltaNs.clear();
                    NodeQueue pendingDownstream = chainUpdater.measureQueue;
                    if (pendingDownstream != null) {
                        pendingDownstream.clear();
                    }
                }
                for (ComposeHost node : visitedLeaves) {
                    node.refresh();
                }
                return Unit.INSTANCE;
                }
            case 24: {
                ScrollScopeHolder scrollScopeHolder = (ScrollScopeHolder) state;
                return scrollScopeHolder.scope;
            }
            case 25: {
                ComputedValue parent = (ComputedValue) state;
                return parent.getCurrentValue();
            }
            case 26: {
                // Builds the serial descriptor named "kotlin.Unit" with no element descriptors and
                // a kind 27 AnimatorFrameCallback as the builder argument.
                UnitType tag = UnitType.INSTANCE;
                SerialDescriptor[] pdArray = new SerialDescriptor[0];
                // The fence orders construction of the callback before it is passed to
                // buildSerialDescriptor.
                AnimatorFrameCallback holder = new AnimatorFrameCallback((byte) 27);
                VarHandle.storeStoreFence();
                return SoundPanels.buildSerialDescriptor("kotlin.Unit", tag, pdArray, holder);
            }
            case 27: {
                DataSource archive = (DataSource) state;
                // Builds a Subscription tied to a new Owner, whose callbacks wrap the data source
                // and whose Store starts in IdleState with fresh registries and observer sets.
                Subscription resolver = new Subscription();
                Callbacks callbacks = new Callbacks((byte) 9);
                callbacks.state = archive;
                VarHandle.storeStoreFence();
                // The callbacks object carries the data source through its state field, written
                // before the fence so it is ordered before the owner sees it.
                Owner store = new Owner(0);
                store.callbacks = callbacks;
                // Every collection in the inner store is fresh, so no two subscriptions share
                // registries or observer sets.
                Store inner = new Store();
                inner.state = CharUtil.wrap(IdleState.INSTANCE);
                inner.history = CharUtil.wrap(new EventHistory());
                // The root is built from the history set just above, so history has to be assigned
                // first.
                inner.root = ComposeRuntime.createRoot(inner.history);
                EventRegistry eventRegistry = new EventRegistry();
                inner.registry = eventRegistry;
                EventRegistry pendingRegistry = new EventRegistry();
                inner.pendingRegistry = pendingRegistry;
                LinkedHashSet observers = new LinkedHashSet();
                inner.observers = observers;
                LinkedHashSet pendingObservers = new LinkedHashSet();
                inner.pendingObservers = pendingObservers;
                LinkedHashSet activeObservers = new LinkedHashSet();
                inner.activeObservers = activeObservers;
                VarHandle.storeStoreFence();
                // The fence before this line orders all inner store fields before the store is
                // attached to its owner.
                store.store = inner;
                new LinkedHashSet();
                LinkedHashSet pendingFirst = new LinkedHashSet();
                store.pendingFirst = pendingFirst;
                LinkedHashSet pendingSecond = new LinkedHashSet();
                store.pendingSecond = pendingSecond;
                VarHandle.storeStoreFence();
                // attach runs before resolver.owner is set, so during attach the subscription does
                // not yet point back at the store.
                store.attach(resolver);
                // The final fence orders this back link before the subscription is returned.
                resolver.owner = store;
                VarHandle.storeStoreFence();
                return resolver;
            }
            case 28: {
                return streamBlocks();
            }
            default:
                return PopupHost.dispatch((PopupHost) state);
        }
    }

    // Polls the native engine and hands ready blocks to the mixer until the deck is released.
    private Object streamBlocks() {
        // Runs on the calling thread and does not return until the deck is released, the thread is
        // interrupted, or a released check inside a monitor block ends it.
        DeckController deckController = (DeckController) this.state;
        // One scratch buffer is reused for every read; each pushed block gets its own copy trimmed
        // to nbytes, because the next read overwrites the buffer.
        byte[] blockBuffer = new byte[961];
        // Filled by readBlock: slot 1 is passed to pushBlock as an int and slot 0 as a long.
        long[] framesOut = new long[2];
        // Next block number to read for channel index 0 and 1; -1 means no position, so the next
        // pass starts from the live block.
        long[] nextBlocks = new long[2];
        for (int i = 0; i < 2; i++) {
            nextBlocks[i] = -1L;
        }
        // Starting at true means the first pass with no demand calls setStreaming(false), while a
        // first pass with demand makes no call.
        boolean prevStreaming = true;
        while (!deckController.released) {
            int demandMask;
            // Before the deck is initialized demand is zero, so no blocks are read and streaming
            // is switched off.
            if (deckController.initialized) {
                LinkManager mixer = deckController.mixer;
                MixedHelper helper = mixer.queue;
                // The mask is the OR of depth over connected peers, taken under the mixer's lock;
                // peers with depth 1 and 2 give 3, asking for both channels.
                synchronized (mixer.lock) {
                    Collection sessions = mixer.peers.values();
                    demandMask = 0;
                    for (Peer session : (Collection<Peer>) sessions) {
                        if (session.layout == ConnectionState2.CONNECTED) {
                            demandMask |= session.depth;
                        }
                    }
                }
                // drain runs after the lock is released, so the peer scan and the drain are not
                // atomic together.
                helper.drain();
            } else {
                demandMask = 0;
            }
            boolean wantStreaming = demandMask != 0;
            // setStreaming is called only when demand turns on or off, and it is skipped if the
            // deck was released meanwhile.
            if (wantStreaming != prevStreaming) {
                prevStreaming = wantStreaming;
                synchronized (deckController.monitor) {
                    if (!deckController.released) {
                        NativeEngine.setStreaming(deckController.sessionHandle, prevStreaming);
                    }
                }
            }

            long rewindGen;
            long producedHead;
            long liveBlock;
            // The three native reads share one monitor block so they see the same moment, and the
            // released check before them returns Unit without touching the session handle.
            synchronized (deckController.monitor) {
                if (deckController.released) {
                    return Unit.INSTANCE;
                }
                // Only a non-negative value is treated as a rewind target below.
                rewindGen = NativeEngine.takeRewound(deckController.sessionHandle);
                producedHead = NativeEngine.blocksReady(deckController.sessionHandle);
                liveBlock = NativeEngine.liveBlock(deckController.sessionHandle);
            }

            // Channels are looked up each pass, and each maps to index 1 when flagged and 0
            // otherwise, matching the two-slot arrays.
            List activeChannels = AudioChannel2.entries;
            activeChannels.getClass();
            Iterator iter = activeChannels.iterator();
            while (iter.hasNext()) {
                AudioChannel2 ch = (AudioChannel2) iter.next();
                int ci = ch.flagged ? 1 : 0;
                // A channel nobody wants loses its position, so when demand returns it restarts at
                // the live block.
                if ((demandMask & (1 << ci)) == 0) {
                    nextBlocks[ci] = -1L;
                } else {
                    // Resyncs to the live block when unset or more than 40 blocks behind: with
                    // live 100, position 55 jumps to 100 while position 61 stays.
                    if (nextBlocks[ci] < 0 || nextBlocks[ci] < liveBlock - 40) {
                        nextBlocks[ci] = liveBlock;
                    }
                    // A rewind moves the position back but not below the live block: with live 100
                    // and position 110, rewind 90 gives 100 and rewind 105 gives 105.
                    if (rewindGen >= 0 && rewindGen < nextBlocks[ci]) {
                        nextBlocks[ci] = Math.max(rewindGen, liveBlock);
                    }
                    int attempts = 0;
                    // At most 4 blocks per channel per pass, and only while the position is behind
                    // the produced head, so one channel cannot starve the others.
                    while (nextBlocks[ci] < producedHead && attempts < 4) {
                        int nbytes;
                        // Each read holds the monitor and checks released first, so a deck
                        // released mid-pass stops before the next native call.
                        synchronized (deckController.monitor) {
                            if (deckController.released) {
                                return Unit.INSTANCE;
                            }
                            nbytes = NativeEngine.readBlock(deckController.sessionHandle, ci, nextBlocks[ci],
                                    blockBuffer, framesOut);
                        }
                        // An empty or failed read stops this channel for the pass without moving
                        // its position, so the same block is tried again next pass.
                        if (nbytes <= 0) {
                            break;
                        }
                        // Passes the channel, block number, frame values from framesOut and the
                        // deck generation cast to int, with a copy holding only the bytes read.
                        deckController.mixer.pushBlock(
                                ch, nextBlocks[ci], (int) framesOut[1], framesOut[0],
                                (int) deckController.generation,
                                Arrays.copyOf(blockBuffer, nbytes));
                        // The position advances only after a successful push, keeping it one past
                        // the last block handed to the mixer.
                        nextBlocks[ci]++;
                        attempts++;
                    }
                }
            }

            // Batches are flushed once per pass, after every channel has pushed its blocks.
            deckController.mixer.flushBatches();

            try {
                // A 2 ms pause between passes; an interrupt ends the loop and the method returns
                // Unit.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                break;
            }
        }
        // Reached after an interrupt or once released is seen at the loop test.
        return Unit.INSTANCE;
    }
}
