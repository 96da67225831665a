package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The app side that MIDI controllers drive and read their feedback from. TorchSwitch (the Beat FX
 * HOLD/TOGGLE mode) names it TorchController and its setParameter setValue.
 */
public interface ControllerState extends TorchController {
    StateFlow getSnapshotSlot();

    StateFlow getDeckMap();

    LibraryCache getTrackSet();

    /** Sets a level key to a value, at once when immediate is set; time in microseconds or null for now. */
    void setParameter(int control, float value, boolean immediate, Long time);

    @Override
    default void setValue(int key, Object value, boolean notify, Object extra) {
        setParameter(key, (Float) value, notify, (Long) extra);
    }
}
