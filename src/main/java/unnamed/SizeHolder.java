package unnamed;

import androidx.compose.runtime.MutableState;

/** Holds the state SizeTrackingMeasurePolicy writes its measured size (DisplayCheck) into. */
public final class SizeHolder {
    public MutableState state;
}
