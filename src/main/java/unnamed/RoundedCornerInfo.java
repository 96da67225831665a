package unnamed;

import android.graphics.Point;

/** A display's rounded corner: position 0-3, radius and centre (CommonUtils.getRoundedCornerInfo). */
public final class RoundedCornerInfo {
    public int position;
    public int radius;
    public Point center;
}
