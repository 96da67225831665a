/*
 * Flow collector whose kind decides what each emitted value does. It can route control events,
 * capture one value and stop, set a connected flag, update a float state, or submit a pointer
 * update under a lock. emit only forwards to dispatch, and target holds the object each kind
 * writes to.
 */
package unnamed;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class StateDispatcher implements FlowCollector {

    public final byte kind;
    public Object target;

    @Override
    public final Object emit(Object inner, Continuation outer) {
        return dispatch(inner, outer);
    }

    public final Object dispatch(Object inner, Continuation outer) {
        switch (kind) {
            case 0: {
                ControlEvent inner2 = (ControlEvent) inner;
                EventRouter self = (EventRouter) target;
                MutableStateFlow e1 = self.surfaces;
                Unit u = Unit.INSTANCE;
                Object o;
                // Forwarded events and updates go into the surfaces state flow, and the collector
                // returns Unit rather than the result of emit.
                if (inner2 instanceof ForwardedEvent) {
                    e1.emit(inner2, outer);
                    CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
                    o = u;
                } else if (inner2 instanceof ForwardedUpdate) {
                    e1.emit(inner2, outer);
                    CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
                    o = u;
                } else {
                    if (!(inner2 instanceof RefreshEvent)) {
                        return u;
                    }
                    // A RefreshEvent emits Unit into sessionFlow. COROUTINE_SUSPENDED is passed
                    // back so the caller suspends; otherwise Unit is returned. Any other event is
                    // ignored.
                    o = self.sessionFlow.emit(u, outer);
                    return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : u;
                }
                return o;
            }
            case 1: {
                ((ConfigHolder) target).value = inner;
                // Stores the value in the ConfigHolder, then throws AbortFlowException owned by
                // this collector, which ends collection after a single value.
                throw new AbortFlowException(this);
            }
            case 2: {
                boolean goingAway;
                List peers = (List) inner;
                MutableStateFlow sink = (MutableStateFlow) target;
                goingAway = false;
                // The flag becomes true if any peer is CONNECTED; an empty list gives false.
                if (peers == null || !peers.isEmpty()) {
                    for (Object peer : peers) {
                        if (((PeerInfo) peer).state == ConnectionState2.CONNECTED) {
                            goingAway = true;
                            break;
                        }
                    }
                }
                sink.setValue(goingAway);
                return Unit.INSTANCE;
            }
            case 3: {
                ((FloatAnimator) target).state.update(((Number) inner).floatValue());
                return Unit.INSTANCE;
            }
            default: {
                StateUpdate inner2 = (StateUpdate) inner;
                PointerSample sample = (PointerSample) target;
                // Both branches submit while holding sample.lock, so latest and the submitted
                // update change together.
                synchronized (sample.lock) {
                    if (inner2 instanceof ValueUpdate) {
                        UpdatePayload payload = (UpdatePayload) ((ValueUpdate) inner2).value;
                        TaggedValue segment = new TaggedValue();
                        segment.payload = payload;
                        segment.token = new Object();
                        // The fences publish the fields of the segment and of the update before
                        // either is stored or submitted.
                        VarHandle.storeStoreFence();
                        sample.latest = segment;
                        ValueUpdate update = new ValueUpdate();
                        update.value = segment;
                        VarHandle.storeStoreFence();
                        sample.submit(update);
                    } else {
                        sample.submit(inner2);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public StateDispatcher(byte kind) {
        super();
        this.kind = kind;
    }

}
