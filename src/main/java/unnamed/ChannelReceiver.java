/*
 * Iterates a segmented channel one element at a time: receive claims receive slots on the channel
 * until it gets an element, finds the channel closed, or has to suspend, and tryNext hands the
 * element over. The item field carries state between the two calls: NO_RECEIVE_RESULT means
 * nothing is pending, CLOSED means the channel ended, and anything else is an element waiting to
 * be taken. While suspended, the continuation field holds the waiting call so bind can attach
 * cancellation to the cell it waits on, and delivering a result clears it. Callers must call
 * receive before each tryNext.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public final class ChannelReceiver
implements ItemBinder {
    public Object item;
    /**
     * Non-null only between creating a cancellable call and resuming it; bind reads it to register
     * cancellation.
     */
    public CancellableCall continuation;
    public ResourceScope channel;

    /**
     * Called when the receive is left waiting in a cell; it registers the waiting call against
     * that segment and cell, and does nothing when no call is waiting.
     */
    @Override
    public final void bind(SegmentBase segment, int index) {
        CancellableCall call = this.continuation;
        if (call != null) {
            call.invokeOnSegmentCancel(segment, index);
        }
    }

    /**
     * Returns Boolean.TRUE when an element is now in item, FALSE when the channel closed without a
     * cause, throws the close cause if there is one, or returns the cancellable call's result when
     * it had to wait.
     */
    public final Object receive(Continuation continuation) {
        try {
            ResourceScope channel = this.channel;
            Object item = this.item;
            SymbolMarker noResult = ChannelSymbols.NO_RECEIVE_RESULT;
            boolean hasNext = true;
            // An element already stored by an earlier call short-cuts to true; only an empty or
            // closed state starts a new claim.
            if (item == noResult || item == ChannelSymbols.CLOSED) {
                // Starts from the channel's current receive segment and moves forward as claimed
                // indices pass into later segments.
                ChannelSegment segment = (ChannelSegment) ResourceScope.RECEIVE_SEGMENT.get(channel);
                while (true) {
                    if (channel.isClosedForReceive()) {
                        this.item = ChannelSymbols.CLOSED;
                        Throwable cause = channel.closeCause();
                        if (cause != null) {
                            int recoveryMode = StackRecovery.mode;
                            throw cause;
                        }
                        hasNext = false;
                        break;
                    }
                    // Each pass claims a fresh global receive index atomically, so concurrent
                    // receivers never share a cell; with a segment size of S, index 2S+5 is cell 5
                    // of segment 2.
                    long index = ResourceScope.RECEIVERS.getAndIncrement(channel);
                    long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                    long segmentId = index / segmentSize;
                    int cell = (int) (index % segmentSize);
                    if (segment.id != segmentId) {
                        // A null result means the wanted segment cannot be used, so the claimed
                        // index is abandoned and the loop claims another.
                        ChannelSegment found = channel.findReceiveSegment(segmentId, segment);
                        if (found == null) {
                            continue;
                        }
                        segment = found;
                    }
                    // The first attempt passes no waiter, so it can take an element, report the
                    // cell broken, or report that a waiter is needed.
                    Object result = channel.updateCellReceive(segment, cell, index, null);
                    SymbolMarker suspend = ChannelSymbols.SUSPEND;
                    UndeliveredHandler handler = null;
                    if (result != suspend) {
                        SymbolMarker failed = ChannelSymbols.FAILED;
                        // A broken cell is skipped; when its index is below bufferEnd the
                        // segment's releasePrevious runs first, then the next index is claimed.
                        if (result == failed) {
                            if (index < channel.bufferEnd()) {
                                segment.releasePrevious();
                            }
                            continue;
                        }
                        if (result == ChannelSymbols.SUSPEND_NO_WAITER) {
                            // no element yet: suspend until a sender fills the cell
                            CancellableCall call = StdlibFunctions.cancellableContinuation(ContinuationIntrinsics.intercepted(continuation));
                            suspended: {
                                try {
                                    // Stored before the same cell is tried again with this
                                    // receiver as the waiter, so bind can find the call.
                                    this.continuation = call;
                                    Object result2 = channel.updateCellReceive(segment, cell, index, this);
                                    Function1 onUndelivered = channel.onUndelivered;
                                    if (result2 == suspend) {
                                        // The cell now holds this receiver, so the call stays
                                        // pending instead of being resumed here.
                                        bind(segment, cell);
                                    } else {
                                        Boolean value;
                                        resolved: {
                                            if (result2 == failed) {
                                                if (index < channel.bufferEnd()) {
                                                    segment.releasePrevious();
                                                }
                                                // The cell broke after the call was created, so
                                                // claiming restarts from the current receive segment
                                                // with this receiver as waiter; every normal exit
                                                // from this loop either resumes the call or leaves
                                                // it waiting in a new cell.
                                                ChannelSegment retrySegment = (ChannelSegment) ResourceScope.RECEIVE_SEGMENT.get(channel);
                                                while (true) {
                                                    if (channel.isClosedForReceive()) {
                                                        // Closing ends the wait: the call is taken out of
                                                        // continuation and resumed with false, or with a
                                                        // failure carrying the close cause.
                                                        CancellableCall waiting = this.continuation;
                                                        this.continuation = null;
                                                        this.item = ChannelSymbols.CLOSED;
                                                        Throwable cause = channel.closeCause();
                                                        if (cause == null) {
                                                            waiting.resumeWith(Boolean.FALSE);
                                                            break suspended;
                                                        }
                                                        waiting.resumeWith(ResultFailures.create(cause));
                                                        break suspended;
                                                    }
                                                    long retryIndex = ResourceScope.RECEIVERS.getAndIncrement(channel);
                                                    long retrySegmentSize = ChannelSymbols.SEGMENT_SIZE;
                                                    long retrySegmentId = retryIndex / retrySegmentSize;
                                                    int retryCell = (int) (retryIndex % retrySegmentSize);
                                                    if (retrySegment.id != retrySegmentId) {
                                                        ChannelSegment found = channel.findReceiveSegment(retrySegmentId, retrySegment);
                                                        if (found == null) {
                                                            continue;
                                                        }
                                                        retrySegment = found;
                                                    }
                                                    Object retryResult = channel.updateCellReceive(retrySegment, retryCell, retryIndex, this);
                                                    if (retryResult == ChannelSymbols.SUSPEND) {
                                                        bind(retrySegment, retryCell);
                                                        break suspended;
                                                    }
                                                    if (retryResult == ChannelSymbols.FAILED) {
                                                        if (retryIndex < channel.bufferEnd()) {
                                                            retrySegment.releasePrevious();
                                                        }
                                                        continue;
                                                    }
                                                    if (retryResult == ChannelSymbols.SUSPEND_NO_WAITER) {
                                                        // A waiter was supplied on this attempt, so the
                                                        // channel must not ask for one again.
                                                        throw new IllegalStateException("unexpected");
                                                    }
                                                    retrySegment.releasePrevious();
                                                    this.item = retryResult;
                                                    this.continuation = null;
                                                    value = Boolean.TRUE;
                                                    // With an undelivered-element callback set, the
                                                    // resume is given a handler pairing that callback
                                                    // with the received element.
                                                    if (onUndelivered != null) {
                                                        handler = new UndeliveredHandler((byte) 0);
                                                        handler.handler = onUndelivered;
                                                        handler.element = retryResult;
                                                        break;
                                                    }
                                                    break resolved;
                                                }
                                                // Keeps the handler's field writes ordered before
                                                // the stores made when resuming with it.
                                                VarHandle.storeStoreFence();
                                            } else {
                                                // The second attempt delivered an element directly:
                                                // it is stored and the call is resumed with true.
                                                segment.releasePrevious();
                                                this.item = result2;
                                                this.continuation = null;
                                                value = Boolean.TRUE;
                                                if (onUndelivered != null) {
                                                    handler = new UndeliveredHandler((byte) 0);
                                                    handler.handler = onUndelivered;
                                                    handler.element = result2;
                                                    VarHandle.storeStoreFence();
                                                }
                                            }
                                        }
                                        call.resume(value, handler);
                                    }
                                } catch (Throwable e) {
                                    call.releaseClaim();
                                    throw e;
                                }
                            }
                            // Reached both when the call was resumed inline and when it was left
                            // waiting in a cell; the call's own result decides which the caller
                            // sees.
                            Object suspendedResult = call.getResult();
                            CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                            return suspendedResult;
                        }
                        // The first attempt returned an element: it is stored and true is reported
                        // without suspending.
                        segment.releasePrevious();
                        this.item = result;
                        break;
                    }
                    // Reached only if the no-waiter attempt reports SUSPEND, which the loop treats
                    // as impossible.
                    Logger3.throwIllegalState("unreachable");
                    return null;
                }
            }
            return hasNext;
        } catch (Throwable thrown) {
            // Close causes, checked or not, are rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hands over the element stored by receive and resets item to NO_RECEIVE_RESULT, so each
     * element is returned once and the next tryNext needs another receive; a stored CLOSED marker
     * throws the channel's receive exception instead.
     */
    public final Object tryNext() {
        try {
            Object item = this.item;
            SymbolMarker noResult = ChannelSymbols.NO_RECEIVE_RESULT;
            if (item != noResult) {
                this.item = noResult;
                if (item == ChannelSymbols.CLOSED) {
                    Throwable e = this.channel.receiveException();
                    int recoveryMode = StackRecovery.mode;
                    throw e;
                }
                return item;
            }
            // item was already empty, meaning receive was not called since the last take.
            Logger3.throwIllegalState("`hasNext()` has not been invoked");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Generic erasure lets the cast pass unchecked, so any Throwable is thrown as is while the
     * signature only declares RuntimeException; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
