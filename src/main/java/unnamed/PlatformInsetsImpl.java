/*
 * Wraps one platform WindowInsets, answering inset queries by converting the compat type mask to a
 * platform type and the platform result back to InsetsCompat. Root insets, root view and system UI
 * visibility are held beside it, set through the setters and passed to another WindowInsetsCompat
 * by copyInto. Equality and hash depend on the wrapped platform insets alone.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

/** Insets read from the platform's WindowInsets, with the root view's insets and bounds. */
public class PlatformInsetsImpl extends InsetsImpl {
    public final WindowInsets platformInsets;
    public WindowInsetsCompat rootInsets;
    public View rootView;
    public Rect rootViewBounds;
    public int systemUiVisibility;

    public PlatformInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host);
        this.platformInsets = platformInsets;
    }

    public PlatformInsetsImpl(WindowInsetsCompat host, PlatformInsetsImpl other) {
        // Copies the platform insets rather than sharing them with other.
        this(host, new WindowInsets(other.platformInsets));
    }

    @Override
    public void copyInto(WindowInsetsCompat target) {
        target.impl.setRootInsets(rootInsets);
        target.impl.setRootView(rootView);
        target.impl.setSystemUiVisibility(systemUiVisibility);
    }

    @Override
    public void setRootInsets(WindowInsetsCompat rootInsets) {
        this.rootInsets = rootInsets;
    }

    @Override
    public void copyRootViewBounds(View rootView) {
        // Bounds start at 0,0 from the view's current size, so its position on screen is not kept.
        rootViewBounds = new Rect(0, 0, rootView.getWidth(), rootView.getHeight());
    }

    @Override
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void setSystemUiVisibility(int visibility) {
        systemUiVisibility = visibility;
    }

    @Override
    public InsetsCompat getInsets(int typeMask) {
        return InsetsCompat.fromPlatform(platformInsets.getInsets(InsetTypes.toPlatformType(typeMask)));
    }

    @Override
    public boolean equals(Object other) {
        // Root fields are ignored, matching hashCode.
        return other instanceof PlatformInsetsImpl && Objects.equals(platformInsets, ((PlatformInsetsImpl) other).platformInsets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(platformInsets);
    }
}
