package unnamed;

import java.util.List;

public final class SharedOps {
    /** Gradient colors and stops must agree: at least 2 colors without stops, else one stop per color. */
    public static void checkColorStops(List colors, List stops) {
        if (stops == null) {
            if (colors.size() < 2) {
                throw new IllegalArgumentException("colors must have length of at least 2 if colorStops is omitted.");
            }
        } else if (colors.size() != stops.size()) {
            throw new IllegalArgumentException("colors and colorStops arguments must have equal length.");
        }
    }
}
