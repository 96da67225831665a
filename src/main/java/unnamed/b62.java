package unnamed;

/** A rounded-corner shape under its renamed name. */
public final class b62 {

    public static ShapeHolder a(float radius) {
        return Dimens.rounded(radius);
    }
}
