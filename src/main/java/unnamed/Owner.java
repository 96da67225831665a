package unnamed;

/**
 * A binarizer's state (MixedHelper kind 3 binarizes through it): the image's luminance, the black
 * and white matrix once made, a row buffer and the 32 luminance buckets.
 */
public final class Owner {
    public Object luminanceSource;
    public Object matrix;
    public Object rowBuffer = new byte[0];
    public Object buckets = new int[32];

    public Owner(LuminanceImage source) {
        this.luminanceSource = source;
    }
}
