package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

/**
 * The ripple drawable a RippleView shows. S says whether it is bounded (masked to its bounds); T
 * is the background color last set on it, so an unchanged color is not set again.
 */
public final class ay2 extends RippleDrawable {
    public boolean S;
    public ny T;

    public ay2(ColorStateList color, Drawable content, Drawable mask) {
        super(color, content, mask);
    }

    /** Drawn in the view's own bounds, never projected onto a parent's background. */
    @Override
    public boolean isProjected() {
        return false;
    }
}
