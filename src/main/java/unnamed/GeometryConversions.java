package unnamed;

import android.graphics.Rect;
import androidx.compose.ui.unit.IntRect;

/** Conversions between the Compose geometry types and Android's. */
public final class GeometryConversions {

    public static Rect toRect(IntRect bounds) {
        return new Rect(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }
}
