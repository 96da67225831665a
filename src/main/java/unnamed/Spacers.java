package unnamed;

import androidx.compose.runtime.Composer;

public final class Spacers {
    /**
     * An empty space of the given height in dp.
     */
    public static void gap(int height, int flags, Composer composer) {
        Node.layout(composer, null, SizeModifiers.height(EmptyChainable.INSTANCE, height), () -> {
        });
    }

    public static void height(int height, int flags, Composer composer) {
        gap(height, flags, composer);
    }
}
