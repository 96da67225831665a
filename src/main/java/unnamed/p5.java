package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Kind 11 follows a track's download (PageLoadContinuation kind 1): the track U's state in library
 * T's download states becomes DownloadProgress with the share done.
 */
public final class p5 implements ProgressCallback {
    public final byte kind;
    public LibraryCache T;
    public String U;

    public p5(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void report(long done, long total) {
        if (total <= 0L) {
            return;
        }
        DownloadProgress progress = new DownloadProgress((float) done / (float) total);
        MutableStateFlow states = T.albumState;
        Object value;
        do {
            value = states.getValue();
        } while (!states.compareAndSet(value, ((DownloadStates) value).withState(U, progress)));
    }
}
