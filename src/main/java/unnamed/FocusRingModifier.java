package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A modifier element that leaves out the focus ring; action is told of the node (CommonUtils.withNoFocusRing). */
public final class FocusRingModifier implements Chainable {
    public Object action;

    @Override
    public final Object apply(Function2 function2, Object obj) {
        return function2.invoke(obj, this);
    }

    @Override
    public final boolean accepts(Function1 callback) {
        return (Boolean) callback.invoke(this);
    }
}
