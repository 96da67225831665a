/*
 * Paint helpers: read the color as a long, set a blend mode from an int code, and set the color
 * from a long value converted to ARGB.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;

public final class PaintAccessor {
    public static final PaintAccessor INSTANCE = new PaintAccessor();

    public final long getAdjustedColorLong(Paint paint) {
        int colorSpaceId = ny.h;
        long colorLong = paint.getColorLong();
        // The low 6 bits of a color long hold the color-space id. Ids below 16 are returned
        // unchanged; otherwise the id is raised by one and the upper bits are kept, so 20 becomes
        // 21.
        int colorSpaceBits = (int) (63L & colorLong);
        long adjusted;
        if (colorSpaceBits < 16) {
            adjusted = colorLong;
        } else {
            adjusted = colorLong & -64L | (long) (colorSpaceBits + 1);
        }

        return adjusted;
    }

    public final void setBlendMode(Paint paint, int blendMode) {
        BlendMode mode = PlatformHelpers.toBlendMode(blendMode);
        paint.setBlendMode(mode);
    }

    public final void setColor(Paint paint, long color) {
        // Paint.setColor takes an int, so the long color is first converted with ScopeKt.toArgb.
        paint.setColor(ScopeKt.toArgb(color));
    }

}
