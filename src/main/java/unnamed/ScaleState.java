package unnamed;

import java.util.function.DoubleFunction;

/** A value scale: forward and inverse mappings, each kept within min and max. */
public final class ScaleState {
    public DoubleFunction<Double> forward;
    public DoubleFunction<Double> inverse;
    public double min;
    public double max;
}
