package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The initial values of renderSettings' saved states: kinds 8, 12 and 13 a hidden sheet (false),
 * kind 14 no section choice yet (null).
 */
public final class ActionHolder implements Function0<Object> {
    public final byte kind;

    public ActionHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 14) {
            return ExactValue.of((Object) null);
        }
        return ExactValue.of(Boolean.FALSE);
    }
}
