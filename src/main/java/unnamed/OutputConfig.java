package unnamed;

import android.util.Size;

/** One camera output a capture session is configured with: its image format and size. */
public abstract class OutputConfig {
    public final int format;
    public final Size size;

    public OutputConfig(int format, Size size) {
        this.format = format;
        this.size = size;
    }

    /** The surface this output draws into, when it is ready. */
    public abstract CameraResult getTarget();

    /** Whether the config was let go. */
    public boolean released;

    /** Lets the config go. */
    public void release() {
        this.released = true;
    }
}
