/*
 * A restart block that recomposes sectionToggles with the saved visible list and onToggle
 * callback, ignoring the Integer it is given. Both fields must be set before it runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs DeckScreenUi.sectionToggles again with the same arguments.
 */
public final class TogglesRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public List visible;
    public Function1 onToggle;

    public TogglesRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The same flags value, ExactValue.of(1), is passed on every call.
        DeckScreenUi.sectionToggles(visible, onToggle, composer, ExactValue.of(1));
        return Unit.INSTANCE;
    }
}
