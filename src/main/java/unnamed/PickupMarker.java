package unnamed;

/** A fresh pickup of a control (SwitchFunction2's name for RampState): the level last sent, not yet met. */
public final class PickupMarker extends RampState {
    public PickupMarker(Float lastValue) {
        super(lastValue);
    }
}
