package unnamed;

import android.view.ViewGroup;

public abstract class LayoutDefaults implements LayoutHints {
    /**
     * Always 0. Loading the class also runs dw2.d(1.0f, 1.0f) once.
     */
    public static final int DEFAULT_VALUE;
    // No minimum and no maximum either way.
    public static final long DEFAULT_CONSTRAINTS = Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY);
    // The layout params of the activity's content view.
    public static final ViewGroup.LayoutParams MATCH_PARENT = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    static {
        DEFAULT_VALUE = 0;
        LayoutDirection direction = LayoutDirection.Ltr;
        dw2.d(1.0f, 1.0f);
    }
}
