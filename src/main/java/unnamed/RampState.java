package unnamed;

/** Pickup of one control: the last value the fader sent, and whether it has met the stored one. */
public class RampState {
    public Float lastValue;
    public boolean settled;

    public RampState(Float lastValue) {
        this.lastValue = lastValue;
    }
}
