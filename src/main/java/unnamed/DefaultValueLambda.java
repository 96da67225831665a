package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Default values by kind: 16 a collapsed expanded flag, 17 the sections enabled on the deck
 * screen (the seven main ones).
 */
public final class DefaultValueLambda implements Function0 {
    public final byte kind;

    public DefaultValueLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 16) {
            return ExactValue.mutable(Boolean.FALSE);
        }
        return DeckScreenUi.mainSections;
    }
}
