package unnamed;

/** The transform of a colour space to itself: a colour stays as it is. */
public final class SameSpaceTransform extends ColorTransform {
    public SameSpaceTransform(ColorSpaceModel space) {
        super(space, space, space, null);
    }

    @Override
    public long convert(long color) {
        return color;
    }
}
