package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds an icon by kind: 2 is the glyph drawn before a set's name. */
public final class n61 implements Function0 {
    public final byte kind;

    public n61(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return "\u266A";
    }
}
