package unnamed;

/** A non-linear font scale: sp to dp and back. */
public interface ScaleCurve {
    float spToDp(float sp);

    float dpToSp(float dp);
}
