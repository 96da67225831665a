/*
 * Policy whose getMode returns null and whose DEFAULT_MODE constant is PolicyMode.OFF; isAllowed
 * and toString both end in throw null, which raises NullPointerException.
 */
package unnamed;

import androidx.camera.core.SessionConfig;

public final class DisabledMode extends AbstractPolicy {
    public static final PolicyMode DEFAULT_MODE = PolicyMode.OFF;

    @Override
    public final PolicyInfo getMode() {
        return null;
    }

    @Override
    public final boolean isAllowed(SessionConfig sessionConfig, CaptureSource mediaCapabilities) {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
