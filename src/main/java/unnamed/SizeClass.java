package unnamed;

import android.util.Size;

/** The size class of a camera stream (ControlActionParser.classifyResolution); the combination sizes carry their size. */
public enum SizeClass {
    VGA(null),
    S720P_16_9(new Size(1280, 720)),
    PREVIEW(null),
    S1440P_4_3(new Size(1920, 1440)),
    RECORD(null),
    MAXIMUM(null),
    ULTRA_MAXIMUM(null),
    NOT_SUPPORT(null);

    public final Size size;

    SizeClass(Size size) {
        this.size = size;
    }
}
