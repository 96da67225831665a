package unnamed;

import android.util.Size;

import java.util.HashMap;
import java.util.Map;

/** The camera's reference sizes a stream size is classified against (ControlActionParser.classifyResolution). */
public final class SizeMatrix {
    public Size vgaSize = new Size(640, 480);
    // Set from the camera and the display.
    public Size previewSize;
    public Size recordSize;
    // Keyed by image format.
    public Map maximumSizes = new HashMap();
    public Map ultraMaximumSizes = new HashMap();
    public Map s720pSizes = new HashMap();
    public Map s1440pSizes = new HashMap();
}
