/*
 * Placement callback that hands target to xu1.i with offset negated on one axis: kind 0 passes
 * coordinates (0, -offset) and any other kind passes (-offset, 0). target and offset are public
 * fields that must be set before invoke. With offset 12 and kind 1, the call receives (-12, 0).
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetAction implements Function1 {
    public final byte kind;
    public Placeable target;
    public int offset;

    public OffsetAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        return handle(p0);
    }

    public final Object handle(Object p0) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                xu1 receiver = (xu1) p0;
                Placeable placeable = this.target;
                int offset = this.offset;
                xu1.i(receiver, placeable, 0, -offset);
                return unit;
            }
            default: {
                xu1 receiver = (xu1) p0;
                Placeable placeable = this.target;
                int offset = this.offset;
                xu1.i(receiver, placeable, -offset, 0);
                return unit;
            }
        }
    }
}
