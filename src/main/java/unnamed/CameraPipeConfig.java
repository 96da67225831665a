package unnamed;

import androidx.camera.core.internal.ThreadConfig;

/** What a CameraPipe is made with: its thread settings. */
public class CameraPipeConfig {
    public ThreadConfig threadConfig;
}
