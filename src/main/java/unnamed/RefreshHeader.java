package unnamed;

import androidx.compose.runtime.Composer;

public final class RefreshHeader {
    public static final long CONNECTED = ColorValue.of(0xFF5BD68A);
    public static final long WAITING = ColorValue.of(0xFFFFC94D);
    public static final long ENDED = ColorValue.of(0xFFE5484D);

    /** The dot of a connection's status color: green connected, amber on the way or stalled, red ended. */
    public static long colorFor(ConnectionState state, boolean stalled) {
        if (state == ConnectionState.CONNECTED) {
            return stalled ? WAITING : CONNECTED;
        }
        return state == ConnectionState.CONNECTING || state == ConnectionState.JOINING ? WAITING : ENDED;
    }

    /** A 10 dp dot of the color. */
    public static void statusIndicator(long color, Composer composer, int flags) {
        Chainable size = SizeModifiers.height(SizeModifiers.width(EmptyChainable.INSTANCE, 10.0F), 10.0F);
        Node.layout(composer, null, ModifierUtils.background(size, color, new ShapeHolder(5.0F)), () -> {
        });
    }
}
