package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * The audio a take-over starts from (UpdateInstallWorker kind 5, NativeEngine.startFrom): the packed
 * blocks, the tail beat, the entry time, the session time, the target tempo; loaded completes with
 * whether the engine started.
 */
public final class AudioInput {
    public byte[] bytes;
    public double rate;
    public long offset;
    public double gain;
    public double pan;
    public CompletableDeferred<Boolean> loaded;
}
