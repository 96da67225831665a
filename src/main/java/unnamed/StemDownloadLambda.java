/*
 * Downloads one stem of a track as a FLAC file, resuming from a ".part" file left by an earlier
 * attempt. invokeSuspend fills a StemDownloadState listener from the captured values and opens a
 * GET to the track's stem endpoint. It asks for only the bytes not yet on disk, then checks the
 * response code and Content-Range before ApiClient.writeResponseToFile streams the body. The part
 * file is renamed into place, and the progress and completion callbacks fire, only when its size
 * matches a known total and it starts with the FLAC marker. Every other outcome ends in an
 * IOException that is rethrown unchecked.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class StemDownloadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryCache context;
    public final String $trackId;
    public final Function2 $onProgress;
    public final String $stemId;
    public final Function2 $onComplete;
    public final ConcurrentHashMap $stemStates;
    public final ArrayList $stemIds;
    /**
     * Holds the CoroutineScope that create stores; invokeSuspend reads the Job from it.
     */
    public Object L$0;

    public StemDownloadLambda(LibraryCache context, String trackId, String stemId,
                       Function2 onProgress, Function2 onComplete,
                       ConcurrentHashMap stemStates,
                       ArrayList stemIds,
                       Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.$trackId = trackId;
        this.$stemId = stemId;
        this.$onProgress = onProgress;
        this.$onComplete = onComplete;
        this.$stemStates = stemStates;
        this.$stemIds = stemIds;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope scope = (CoroutineScope)value;
        StemDownloadLambda lambda = (StemDownloadLambda)create(scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ConcurrentHashMap stemStates = this.$stemStates;
        ArrayList stemIds = this.$stemIds;
        // Each run gets its own instance carrying the same captured values but the new
        // continuation.
        StemDownloadLambda lambda = new StemDownloadLambda(this.context, this.$trackId, this.$stemId,
            this.$onProgress, this.$onComplete, stemStates, stemIds, continuation);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            long expectedTotal;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)(this.L$0);
            // For stem "drums" the target is flacDir/<safe track name>/drums.flac, and the
            // download goes to drums.flac.part beside it.
            File finalFile = new File(new File(this.context.flacDir, FileNames.safeName(this.$trackId)), this.$stemId + ".flac");
            Job job = JobKt.getJob(scope.getCoroutineContext());
            ApiClient api = this.context.apiClient;

            // The listener gets the current Job and the shared stem map and id list; all its
            // fields are set before the fence below.
            StemDownloadState state = new StemDownloadState();
            state.job = job;
            state.stemStates = this.$stemStates;
            state.stemId = this.$stemId;
            state.context = this.context;
            state.onProgress = this.$onProgress;
            state.trackId = this.$trackId;
            state.stemIds = this.$stemIds;

            // Publish the listener's fields before it is handed on.
            VarHandle.storeStoreFence();

            File file = new File(finalFile.getPath() + ".part");
            File parent = finalFile.getParentFile();
            // The mkdirs result is ignored, so a missing directory only shows up as a failure when
            // the file is written.
            if (parent != null) {
                parent.mkdirs();
            }

            HttpURLConnection conn = api.openConnection2(
                "GET",
                "/api/tracks/" + ApiClient.encodePathSegment(this.$trackId) + "/stems/" + ApiClient.encodePathSegment(this.$stemId),
                true
            );

            try {
                Long expected;
                String rangeSpec;
                int index;
                Long expected2;
                // With 1000 bytes already on disk the request carries "bytes=1000-"; an empty or
                // absent file sends no Range and asks for the whole stem.
                long fileLen = file.exists() ? file.length() : 0;
                if (fileLen > 0) {
                    conn.setRequestProperty("Range", "bytes=" + fileLen + "-");
                }
                int responseCode = conn.getResponseCode();
                String contentRange = conn.getHeaderField("Content-Range");

                if (responseCode == 416) {
                    long totalSize = contentRange != null
                        ? (expected2 = StringsKt.toLongOrNull(StringsKt.substringAfterLast(contentRange, '/', contentRange))) != null ? expected2 : -1
                        : -1;
                    if (totalSize == fileLen) {
                        expectedTotal = totalSize;
                    } else {
                        file.delete();
                        throw new IOException("The stem download was cut off. Try again to carry on.");
                    }
                } else if (responseCode != 200 && responseCode != 206) {
                    throw api.readError(conn);
                } else {
                    // A 200 carries the full body, so writing starts at offset 0 rather than after
                    // the existing bytes.
                    if (responseCode == 200) {
                        fileLen = 0;
                    }
                    if (responseCode == 206) {
                        // The server must resume exactly where the partial file ends.
                        String contentRangeStart = null;
                        if (contentRange != null) {
                            rangeSpec = StringsKt.removePrefix(contentRange, "bytes ");
                            index = StringsKt.indexOf(rangeSpec, '-', 0, false);
                            contentRangeStart = index != -1 ? rangeSpec.substring(0, index) : rangeSpec;
                        }
                        Long rangeStart = contentRangeStart != null
                            ? StringsKt.toLongOrNull(contentRangeStart)
                            : null;
                        // Any other start, or none at all, deletes the part file, so the next
                        // attempt downloads from zero.
                        if (rangeStart == null || rangeStart != fileLen) {
                            file.delete();
                            throw new IOException("The stem download was cut off. Try again to carry on.");
                        }
                        // The total is the text after the last '/', so "5000" gives 5000, while
                        // "*" or a header with no slash gives -1.
                        if (contentRange != null && (expected = StringsKt.toLongOrNull(StringsKt.substringAfterLast(contentRange, '/', contentRange))) != null) {
                            expectedTotal = expected.longValue();
                        } else {
                            expectedTotal = -1;
                        }
                    } else {
                        // For a 200 the total is the Content-Length, which HttpURLConnection
                        // reports as -1 when it is unknown.
                        expectedTotal = conn.getContentLengthLong();
                    }
                    ApiClient.writeResponseToFile(conn, file, fileLen, expectedTotal, state);
                }
            } finally {
                conn.disconnect();
            }
            // An unknown total of -1 can never complete; it falls through to the throw below and
            // leaves the part file in place.
            if (expectedTotal > 0 && file.length() == expectedTotal) {
                byte[] magic = new byte[4];
                FileInputStream fis = new FileInputStream(file);
                int read;
                try {
                    // On a read error, closeFinally closes the stream before the original
                    // exception goes on.
                    read = fis.read(magic);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(fis, e);
                    }
                }
                fis.close();
                // A complete file must begin with the four ASCII bytes "fLaC", the FLAC stream
                // marker; anything else is deleted.
                if (read != 4 || !new String(magic, Charsets.US_ASCII).equals("fLaC")) {
                    file.delete();
                    throw new IOException("A downloaded stem wasn't the one in your library");
                }
                // If the rename fails, the verified part file is kept and an exception is thrown.
                if (!file.renameTo(finalFile)) {
                    throw new IOException("Couldn't save the stem");
                }
                // Full progress is reported before the completion callback receives the final
                // file.
                this.$onProgress.invoke(this.$stemId, Float.valueOf(1.0f));
                this.$onComplete.invoke(this.$stemId, finalFile);
                return Unit.INSTANCE;
            }
            // A file longer than the total cannot be resumed, so it is removed; a shorter one
            // stays so that the next Range request continues from it.
            if (expectedTotal > 0 && file.length() > expectedTotal) {
                file.delete();
            }
            throw new IOException("The stem download was cut off. Try again to carry on.");
        } catch (Throwable thrown) {
            // Every failure, including IOException and cancellation, leaves with its original
            // type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same object is thrown as it is, with no
        // wrapping.
        throw (T) thrown;
    }
}
