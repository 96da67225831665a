package unnamed;

/** An RGB colour space: a colour space with a white point. */
public abstract class RgbColorSpace extends ColorSpaceModel {
    public final WhitePoint whitePoint;

    public RgbColorSpace(long model, WhitePoint whitePoint) {
        super(model);
        this.whitePoint = whitePoint;
    }
}
