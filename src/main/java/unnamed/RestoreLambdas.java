/*
 * Rebuilds ShownSurfaces from the three-entry list SaveLambdas writes, reading the entries by
 * position and turning the stored names back into Decks.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Kind 1: the shown surfaces back from what SaveLambdas 7 saved. */
public final class RestoreLambdas implements Function1 {
    public final byte kind;

    public RestoreLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        List saved = (List) value;
        // Index 1 is null when no companion was saved, and Deck.valueOf would throw on a null
        // name, so null is checked first.
        Deck companion = saved.get(1) != null ? Deck.valueOf((String) saved.get(1)) : null;
        return new ShownSurfaces(Deck.valueOf((String) saved.get(0)), companion, (Boolean) saved.get(2));
    }
}
