package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The app side that MIDI controllers drive and read their feedback from.
 */
public interface ControllerState {
    StateFlow getSnapshotSlot();

    StateFlow getDeckMap();

    LibraryCache getTrackSet();

    /** Sets a level key to a value, at once when immediate is set; time in microseconds or null for now. */
    void setParameter(int control, float value, boolean immediate, Long time);
}
