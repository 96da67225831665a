/*
 * A mutable holder for one camera2 OutputConfiguration, filled and read through its field.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

/** A created OutputConfiguration (PolicyKind.createOutputConfig). */
public final class OutputConfigHolder {
    public OutputConfiguration configuration;
}
