package unnamed;
import kotlin.Unit;

public final class OffsetAction implements ActionHandler {
    public final byte kind;
    public yu1 target;
    public int offset;

    public OffsetAction(byte kind) {
        this.kind = kind;
    }

    /**
     * Both kinds place target with offset negated. Kind 0 puts it in the second coordinate; other
     * kinds put it in the first.
     */
    @Override
    public final Object handle(Object p0) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                xu1 receiver = (xu1) p0;
                yu1 placeable = this.target;
                int offset = this.offset;
                xu1.i(receiver, placeable, 0, -offset);
                return unit;
            }
            default: {
                xu1 receiver = (xu1) p0;
                yu1 placeable = this.target;
                int offset = this.offset;
                xu1.i(receiver, placeable, -offset, 0);
                return unit;
            }
        }
    }
}
