package unnamed;

/**
 * The non-linear font scale curves by font scale. The program keeps none, so forScale finds no
 * curve and the callers scale linearly.
 */
public abstract class ScaleCurves {
    public static final float[] scales = new float[0];

    public static ScaleCurve forScale(float fontScale) {
        return null;
    }
}
