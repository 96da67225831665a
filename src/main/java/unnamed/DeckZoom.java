package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * Each deck's waveform zoom level, 0 (whole track) to 3.
 */
public final class DeckZoom {
    public static final SnapshotStateMap zoomByChannel = SnapshotStateKt.mutableStateMapOf();
}
