/*
 * Checks whether a camera session configuration is supported, and kind chooses the form. Kind 0
 * treats target as a list of checks and returns the first non-zero result. Any other kind asks
 * target, a CameraDeviceSetup, directly.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;

public final class ConfigSupportCheck {
    public Object target;
    public final byte kind;

    public ConfigSupportCheck(byte kind) {
        this.kind = kind;
    }

    public SupportResult checkSupport(final SessionConfiguration sessionConfig) throws CameraAccessException {
        switch (kind) {
            case 0: {
                // The first check with a non-zero result decides.
                for (ConfigSupportCheck configSupportCheck : (ArrayList<ConfigSupportCheck>) target) {
                    SupportResult result = configSupportCheck.checkSupport(sessionConfig);
                    if (result.code != 0) {
                        return result;
                    }
                }
                // An empty list, or one where every check returns 0, yields a result with code 0.
                return new SupportResult(0);
            } default: {
                int isSessionConfigurationSupported;
                // Maps the platform's answer to code 1 when supported and 2 when not. A direct
                // check therefore never returns 0 and always ends a kind 0 scan it sits in.
                if (((CameraDevice.CameraDeviceSetup)this.target).isSessionConfigurationSupported(sessionConfig)) {
                    isSessionConfigurationSupported = 1;
                } else {
                    isSessionConfigurationSupported = 2;
                }
                String builtTimeString = System.getProperty("ro.build.date.utc");
                try {
                    if (builtTimeString != null) {
                        Long.parseLong(builtTimeString);
                    }
                } catch (NumberFormatException ignored) {
                    // may raise NumberFormatException
                }
                return new SupportResult(isSessionConfigurationSupported);
            }
        }
    }
}
