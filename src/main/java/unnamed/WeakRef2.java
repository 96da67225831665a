package unnamed;

import androidx.compose.runtime.Composer;

/** Static helpers of unrelated libraries under one name: an empty space, a builder's check. */
public final class WeakRef2 {
    private WeakRef2() {
    }

    /** An empty space the modifier sizes. */
    public static void renderSpacer(Composer composer, Chainable modifier) {
        Spacers.spacer(composer, modifier);
    }

    /** A part a component builder needs must have been set before build. */
    public static <T> T checkRequirement(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
        return value;
    }
}
