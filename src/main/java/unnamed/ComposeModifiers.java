package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeModifiers {
    /** While active (the guest shows only the waveform) the content takes the whole screen. */
    public static Chainable whenActive(boolean active, Composer composer) {
        return active ? SizeModifiers.FILL_SIZE : EmptyChainable.INSTANCE;
    }
}
