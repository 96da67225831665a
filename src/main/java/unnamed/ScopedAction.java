/*
 * Two-argument callback whose opcode chooses one of two actions, using the target and flag set on
 * the instance beforehand: opcode 0 renders a session through the Composer it is given, and any
 * other opcode draws a circle on a canvas.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ScopedAction implements Function2 {
    public boolean flag;
    public Object target;
    public final byte opcode;

    public ScopedAction(byte opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte opcode = this.opcode;
        Unit unit = UnitValue.INSTANCE;
        switch (opcode) {
            case 0:
                {
                    SessionHost host = (SessionHost) this.target;
                    boolean flag = this.flag;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // The second argument must be an Integer or the cast fails; its value is not
                    // passed on, and changed flags from ExactValue.changedFlags(9) go to
                    // renderSession instead.
                    LogConfig.renderSession(host, flag, composer, ExactValue.changedFlags(9));
                    return unit;
                }
            default:
                {
                    StateColors colors = (StateColors) this.target;
                    boolean flag = this.flag;
                    DrawCanvas canvas = (DrawCanvas) first;
                    FloatBits bits = (FloatBits) second;
                    ProgressComponents components = ProgressComponents.INSTANCE;
                    // The color comes from the state colors for flag with true as the second
                    // argument; the radius is half of DefaultSpacing converted to pixels, centered
                    // on the packed offset.
                    long color = colors.color(flag, true);
                    float spacing = ProgressComponents.DefaultSpacing;
                    long center = bits.packed;
                    DrawCanvas.drawCircle(canvas, color, canvas.toPx(spacing) / 2.0F, center, null, 120);
                    return unit;
                }
        }
    }
}
