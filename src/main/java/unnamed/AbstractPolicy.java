/*
 * Default policy that reports no mode and allows every session configuration and capture source;
 * its static block reads three default values first.
 */
package unnamed;

import androidx.camera.core.SessionConfig;

public abstract class AbstractPolicy {

    static {
        Object obj = BaseDefaults.VALUE;
        Object obj2 = DisabledMode.DEFAULT_MODE;
        ModeDescriptor descriptor = ModeDefaults.DESCRIPTOR;
    }

    public PolicyMode getMode() {
        return null;
    }

    public boolean isAllowed(SessionConfig sessionConfig, CaptureSource captureSource) {
        return true;
    }
}
