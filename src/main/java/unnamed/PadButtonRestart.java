/*
 * A restart lambda that calls DeckScreenUi.padButton again with the label, colour, modifier, flags
 * and callbacks stored in its fields; every field must be set before it runs, and the Integer
 * argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs DeckScreenUi.padButton again with the same arguments.
 */
public final class PadButtonRestart implements Function2<Composer, Integer, Unit> {
    public String label;
    public long color;
    public Chainable modifier;
    public byte height;
    public boolean active;
    public boolean outlined;
    public int textSize;
    public float fill;
    public Function0 onLongPress;
    public Function1 onClick;
    public int flags;
    public short defaults;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 is set on the stored flags before they go through ExactValue.of, while defaults
        // are passed on unchanged.
        DeckScreenUi.padButton(label, color, modifier, height, active, outlined, textSize, fill, onLongPress, onClick, composer,
                ExactValue.of(flags | 1), defaults);
        return Unit.INSTANCE;
    }
}
