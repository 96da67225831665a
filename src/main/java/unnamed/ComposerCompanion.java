package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Composer's companion: the marker a composer's rememberedValue gives for a slot that holds
 * nothing yet (Composer.Empty). Some callers name it defaultSpec.
 */
public final class ComposerCompanion {
    public static final Object Empty = Composer.Companion.getEmpty();
    public static final Object defaultSpec = Empty;

    private ComposerCompanion() {
    }
}
