package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Progress of one stem download (StemDownloadLambda): stops the copy once the job is cancelled,
 * and reports the stem's share done, 0 to 1, to stemStates and onProgress.
 */
public final class StemDownloadState implements ProgressCallback {
    public Job job;
    public ConcurrentHashMap stemStates;
    public String stemId;
    public LibraryCache context;
    public Function2 onProgress;
    public String trackId;
    public ArrayList stemIds;

    @Override
    public final void report(long done, long total) {
        JobKt.ensureActive(job);
        float fraction = total > 0L ? Math.min(1.0f, (float) done / (float) total) : 0.0f;
        stemStates.put(stemId, fraction);
        onProgress.invoke(stemId, fraction);
    }
}
