package unnamed;

import android.graphics.ImageFormat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A classified camera stream: format group, size class and configuration, with the format's priority. */
public final class ResolutionResult {
    public static final SizeVariant DEFAULT_CONFIG = new SizeVariant("DEFAULT");
    // Android image formats to their groups.
    public static final Map TYPE_BY_FORMAT = Map.of(
            ImageFormat.YUV_420_888, unnamed.ImageFormat.YUV,
            ImageFormat.JPEG, unnamed.ImageFormat.JPEG,
            ImageFormat.RAW_SENSOR, unnamed.ImageFormat.RAW,
            ImageFormat.PRIVATE, unnamed.ImageFormat.PRIV);
    // Format groups to their priority; a group without an entry has priority 0.
    public static final Map PRIORITY_BY_FORMAT = new HashMap();
    public static final List<SizeClass> FEATURE_COMBINATION_SIZES = List.of(SizeClass.S720P_16_9, SizeClass.S1440P_4_3);

    public unnamed.ImageFormat format;
    public SizeClass sizeClass;
    public SizeVariant config;
    public int priority;
}
