/*
 * Forwards rounded to Dimens.rounded, giving a ShapeHolder for the radius.
 */
package unnamed;

public final class Shapes {
    public static ShapeHolder rounded(float radius) {
        return Dimens.rounded(radius);
    }
}
