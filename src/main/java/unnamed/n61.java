package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 2 builds the glyph drawn before a set's name; kind 3 chooses All tracks. */
public final class n61 implements Function0 {
    public final byte kind;

    public n61(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 3) {
            // All tracks: no set chosen.
            LogSink.SEARCH_TEXT.setValue(null);
            return kotlin.Unit.INSTANCE;
        }
        return new sx0("\u266A");
    }
}
