package unnamed;

/**
 * A decay animation's controller (AnimationState.controller): decay (a DecaySpec) and the value
 * vector AnimationState fills.
 */
public final class DecayController {
    public Object decay;
    public Object vector;

    public DecayController(DecaySpec decay) {
        this.decay = decay;
    }

    /**
     * The velocity vector timeNanos into a decay that starts at start with the velocities in
     * velocity, one fling per dimension.
     */
    public final Position interpolate(long timeNanos, Position start, Position velocity) {
        Position out = start.newInstance();
        FlingDecayCalculator calculator = (FlingDecayCalculator) ((DecaySpec) decay).calculator;
        for (int i = 0; i < velocity.getSize(); i++) {
            out.set(calculator.createFling(velocity.get(i)).velocityAt(timeNanos / 1000000L), i);
        }
        return out;
    }
}
