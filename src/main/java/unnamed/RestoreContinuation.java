/*
 * Holds a suspended DeckController.loadTrack call, its fields keeping values that must survive
 * suspension. invokeSuspend stores the result, sets the sign bit of label and calls loadTrack
 * again with null arguments and this object as continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

public final class RestoreContinuation extends ContinuationImpl {
    public Deck deck;
    public PageRequest request;
    public TrackSource source;
    public DownloadTask download;
    public File file;
    public Object result;
    public int label;
    public final DeckController repository;

    public RestoreContinuation(DeckController repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return repository.loadTrack(null, null, this);
    }
}
