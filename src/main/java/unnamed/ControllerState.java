package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The app side that MIDI controllers drive and read their feedback from.
 */
public interface ControllerState {
    StateFlow getSnapshotSlot();

    StateFlow getDeckMap();

    TrackSet getTrackSet();

    void sendMessage(int status, int data1, int data2, long timestamp);
}
