package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 0 reads the scroll value of the node's state, kind 1 its maximum, as floats. */
public final class ScrollValueLambda implements Function0 {
    public final byte kind;
    public ScrollMeasurePolicy node;

    public ScrollValueLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ScrollState state = node.scrollState;
        return (float) (kind == 0 ? state.a.get() : state.f.get());
    }
}
