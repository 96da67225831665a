/*
 * Acts as a two-argument callback that takes a Composer and an Integer, ignores the Integer's
 * value, and draws one of three elements with the stored value. The mode fixed at construction
 * chooses which element is drawn.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DispatchFunction implements Function2 {
    public long value;
    public final byte mode;

    public DispatchFunction(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        long value = this.value;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The getClass call above only null-checks the Integer argument. Mode 0 shows an overlay,
        // mode 1 a banner, and any other value a separator; each returns Unit.
        switch (mode) {
            case 0:
                Overlays.showOverlay(value, composer, ExactValue.of(1));
                return unit;
            case 1:
                Overlays.showBanner(value, composer, ExactValue.of(1));
                return unit;
            default:
                SoundPanels.showSeparator(value, composer, ExactValue.of(1));
                return unit;
        }
    }
}
