/*
 * Flattens ShownSurfaces into a three-entry list, with two Deck names or null and a Boolean, which
 * RestoreLambdas reads back by position.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** Kind 7: the shown surfaces saved as [surface, companion or null, waveform]. */
public final class SaveLambdas implements Function1 {
    public final byte kind;

    public SaveLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ShownSurfaces shown = (ShownSurfaces) value;
        ArrayList saved = new ArrayList();
        // Names are stored rather than the Deck values, so that Deck.valueOf can rebuild them when
        // the list is restored.
        saved.add(shown.surface.name());
        saved.add(shown.companion != null ? shown.companion.name() : null);
        saved.add(shown.waveform);
        return saved;
    }
}
