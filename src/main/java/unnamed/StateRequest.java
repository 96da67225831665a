package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Lambdas sharing one class by tag; 6 passes a drag delta on to the drag scope. */
public final class StateRequest implements Function1 {
    public final byte tag;
    public Object first;
    public Object second;
    public Object third;

    public StateRequest(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        // Tag 6: the delta, reversed when the node reverses direction, along the orientation.
        long delta = ((DragDeltaEvent) value).delta;
        long directed = VelocityMath.scaledBy(((FlowCollectorNode) second).isStarted ? -1.0f : 1.0f, delta);
        ((DragScope) first).dragBy(third == iq1.Vertical ? VelocityMath.yOf(directed) : VelocityMath.xOf(directed));
        return Unit.INSTANCE;
    }
}
