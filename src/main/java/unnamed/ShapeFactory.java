/*
 * Outline shapes chosen by kind, plus static builders for rounded shapes. createOutline unpacks
 * the size long into two floats. Kind 0 stretches the rectangle by offSet past both ends of the
 * second dimension, kind 1 past both ends of the first, and any other kind uses the plain size.
 */
package unnamed;

public final class ShapeFactory implements Shape {

    public static final ShapeFactory VERTICAL_SHAPE = new ShapeFactory((byte) 0);
    public static final ShapeFactory HORIZONTAL_SHAPE = new ShapeFactory((byte) 1);
    public final byte kind;

    public ShapeFactory(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final ComposeUtils createOutline(long l, LayoutDirection direction, DensityScale density) {
        switch ((int) this.kind) {
            case 0: {
                float offSet = density.toRoundedPx(30.0F);
                // The high 32 bits hold the first float's bits, and the mask below keeps the low
                // 32 bits for the second float.
                int srcHeight  = (int) (l >> 32);
                int srcWidth = (int) (l & 4294967295L);
                // For example, a size of 100 and 50 with offSet 30 gives ViewStateHolder(0, -30,
                // 100, 80).
                ViewStateHolder rect = new ViewStateHolder(0.0F, -offSet, Float.intBitsToFloat(srcHeight), Float.intBitsToFloat(srcWidth) + offSet);
                return new ValueWrapper(rect);
            }
            case 1: {
                float offSet = density.toRoundedPx(30.0F);
                int srcHeight = (int) (l >> 32);
                int srcWidth = (int) (l & 4294967295L);
                ViewStateHolder rect = new ViewStateHolder(-offSet, 0.0F, Float.intBitsToFloat(srcHeight) + offSet, Float.intBitsToFloat(srcWidth));
                return new ValueWrapper(rect);
            }
            default: {
                return new ValueWrapper(TransitionHelper.rectOf(0L, l));
            }
        }
    }

    /** A shape whose four corners are rounded by size dp. */
    public static RoundedShape rounded(float size) {
        // One corner size object is shared by all four corners.
        ac0 corner = CornerFactory.cornerSize(size);
        return new RoundedShape(corner, corner, corner, corner);
    }

    /** The same as rounded: all four corners rounded by size dp. */
    public static RoundedShape roundedCorners(float size) {
        return rounded(size);
    }

    /** A shape with each corner rounded by its own size in dp. */
    public static RoundedShape roundedCorners(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new RoundedShape(CornerFactory.cornerSize(topStart), CornerFactory.cornerSize(topEnd),
                CornerFactory.cornerSize(bottomEnd), CornerFactory.cornerSize(bottomStart));
    }

    @Override
    public String toString() {
        // Only kind 2 names itself; kinds 0 and 1 fall back to the default Object text.
        if (this.kind == 2) {
            return "RectangleShape";
        }
        return super.toString();
    }
}
