package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 3: stores where the mixer panel was placed (a PackedOffset) in target.
 */
public final class SizeCallback implements Function1 {
    public final byte kind;
    public MutableValue target;

    public SizeCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object node) {
        Node placed = (Node) node;
        target.setValue(PackedOffset.of((long) Float.floatToRawIntBits(placed.x) << 32 | Float.floatToRawIntBits(placed.y) & 0xFFFFFFFFL));
        return Unit.INSTANCE;
    }
}
