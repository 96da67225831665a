/*
 * The fields are set after construction, and both must be non-null before invoke, which otherwise
 * throws NullPointerException. The kind byte is stored but never read here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A section chip's tap: hands its channel to onToggle.
 */
public final class ToggleAction implements Function0<Unit> {
    public final byte kind;
    public Function1 onToggle;
    public ChannelType channel;

    public ToggleAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        onToggle.invoke(channel);
        return Unit.INSTANCE;
    }
}
