package unnamed;

/**
 * Works out a fling from its starting velocity (pixels per second) as Android's scrollers do:
 * friction (ViewConfiguration's scroll friction is 0.015) and the screen density set how far and
 * how long it goes.
 */
public final class FlingDecayCalculator {
    public final float friction;
    public final float physicalCoefficient;

    public FlingDecayCalculator(float friction, float density) {
        this.friction = friction;
        // gravity (m/s²) × inches per meter × pixels per inch × a tuning factor
        this.physicalCoefficient = 9.80665f * 39.37f * (density * 160.0f) * 0.84f;
    }

    public final FlingParams createFling(float velocity) {
        double l = Math.log(0.35f * Math.abs(velocity) / (friction * physicalCoefficient));
        double decelMinusOne = DecayRates.decayFactor - 1.0;
        double distance = friction * physicalCoefficient * Math.exp(DecayRates.decayFactor / decelMinusOne * l);
        long duration = (long) (1000.0 * Math.exp(l / decelMinusOne));
        return new FlingParams(velocity, (float) distance, duration);
    }
}
