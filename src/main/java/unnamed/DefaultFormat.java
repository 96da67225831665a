package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A slider's default formatter: the level is the slider's value as it is.
 */
public final class DefaultFormat implements Function1 {
    public final byte kind;

    public DefaultFormat(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
