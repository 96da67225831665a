package unnamed;

/** Converts dp to sp (toScaled) and sp to dp (fromScaled) for one font scale. */
public interface ScaleConverter {
    float toScaled(float dp);

    float fromScaled(float sp);
}
