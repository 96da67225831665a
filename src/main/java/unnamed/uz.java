package unnamed;

import androidx.compose.runtime.Composer;

/** A vertical gap of height dp under its renamed name; Spacers.gap. */
public final class uz {

    public static void c(int height, int flags, Composer composer) {
        Spacers.gap(height, flags, composer);
    }
}
