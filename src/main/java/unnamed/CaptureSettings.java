package unnamed;

import androidx.camera.core.impl.Config;

import java.util.ArrayList;
import java.util.List;

/** The capture defaults a use case config carries: template type, options, mode, tags and outputs. */
public final class CaptureSettings {
    public int rate;
    public Config options;
    public CaptureMode mode = CaptureMode.DEFAULT;
    public ParameterBundle parameters = new ParameterBundle();
    public List outputs = new ArrayList();
}
