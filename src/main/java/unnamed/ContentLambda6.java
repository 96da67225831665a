package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kinds 11, 12 and 13: the status row's buttons, each turning its sheet's flag on or off. */
public final class ContentLambda6 implements Function0 {
    public final byte kind;
    public MutableValue target;

    public ContentLambda6(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        target.setValue(!Boolean.TRUE.equals(target.getValue()));
        return Unit.INSTANCE;
    }
}
