/*
 * Wraps window insets in an InsetsImpl variant chosen by Android API level, and takes equality and
 * hashing from that variant. toCompat builds one from platform WindowInsets and, for an attached
 * view, adds root insets, root view bounds and system UI visibility; the copy constructor rebuilds
 * the same variant from another instance; subtract shrinks an InsetsCompat without letting any
 * side go negative. CONSUMED is chosen once, at class load, by API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class WindowInsetsCompat implements InsetsHost, WindowInsetsWrapper {

    /**
     * Set in the static block: the API 34 variant's consumed value on 34 and later, the fallback's
     * value before that.
     */
    public static WindowInsetsCompat CONSUMED;

    public InsetsImpl impl;

    static {
        CONSUMED = Build.VERSION.SDK_INT >= 34 ? WindowInsetsBase2.CONSUMED : FallbackInsetsImpl.CONSUMED;
    }

    /**
     * Rebuilds impl as the same variant as other's; the tests run in this order, so an impl
     * matching an earlier test takes that branch, and the 35 and 34 variants are copied only on
     * those releases. A null other gives a plain InsetsImpl.
     */
    public WindowInsetsCompat(WindowInsetsCompat other) {
        if (other != null) {
            InsetsImpl otherImpl = other.impl;
            if (Build.VERSION.SDK_INT >= 35 && otherImpl instanceof DisplayCutoutInsets) {
                impl = new DisplayCutoutInsets(this, (DisplayCutoutInsets) otherImpl);
            } else if (Build.VERSION.SDK_INT >= 34 && otherImpl instanceof WindowInsetsBase2) {
                impl = new WindowInsetsBase2(this, (WindowInsetsBase2) otherImpl);
            } else if (otherImpl instanceof LegacyInsetsImpl) {
                impl = new LegacyInsetsImpl(this, (LegacyInsetsImpl) otherImpl);
            } else if (otherImpl instanceof FallbackInsetsImpl) {
                impl = new FallbackInsetsImpl(this, (FallbackInsetsImpl) otherImpl);
            } else if (otherImpl instanceof GestureWindowInsets) {
                impl = new GestureWindowInsets(this, (GestureWindowInsets) otherImpl);
            } else if (otherImpl instanceof ExtendedInsetsImpl) {
                impl = new ExtendedInsetsImpl(this, (ExtendedInsetsImpl) otherImpl);
            } else if (otherImpl instanceof BasicInsetsImpl) {
                impl = new BasicInsetsImpl(this, (BasicInsetsImpl) otherImpl);
            } else if (otherImpl instanceof PlatformInsetsImpl) {
                impl = new PlatformInsetsImpl(this, (PlatformInsetsImpl) otherImpl);
            } else {
                impl = new InsetsImpl(this);
            }
            // Called only after impl is assigned, so the instance passed in already has its
            // variant.
            otherImpl.copyInto(this);
        } else {
            this.impl = new InsetsImpl(this);
        }
    }

    /**
     * Reduces each side and clamps it at 0, e.g. left 10 minus 4 gives 6 and top 20 minus 30 gives
     * 0; when all four sides come out unchanged, the same object is returned instead of a new one.
     */
    public static InsetsCompat subtract(InsetsCompat insets, int left, int top, int right,
            int bottom) {
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            return insets;
        } else {
            return InsetsCompat.of(newLeft, newTop, newRight, newBottom);
        }
    }

    public static WindowInsetsCompat toCompat(View view, WindowInsets insets) {
        // Null insets throw NullPointerException here.
        insets.getClass();
        WindowInsetsCompat result = new WindowInsetsCompat();
        // Newest variant first: API 35 and up, then 34, otherwise the legacy implementation.
        if (Build.VERSION.SDK_INT >= 35) {
            InsetsImpl impl = new DisplayCutoutInsets(result, insets);
            result.impl = impl;
        } else if (Build.VERSION.SDK_INT >= 34) {
            InsetsImpl impl = new WindowInsetsBase2(result, insets);
            result.impl = impl;
        } else {
            InsetsImpl impl = new LegacyInsetsImpl(result, insets);
            result.impl = impl;
        }

        // Keeps the impl store ahead of later stores that publish result.
        VarHandle.storeStoreFence();

        // Root insets and the root view are taken only from an attached view; a null or detached
        // view leaves the insets as built, and updateInsets runs only after the root data is set.
        if (view != null && view.isAttachedToWindow()) {
            int supportLevel = ViewSupport.LEVEL;
            result.impl.setRootInsets(ViewInsetsHelper.getRootInsets(view));
            View rootView = view.getRootView();
            result.impl.copyRootViewBounds(rootView);
            result.impl.setRootView(rootView);

            InsetsImpl impl = result.impl;

            impl.updateInsets();
            impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }

        return result;
    }

    /**
     * Only the platform-backed variant holds a WindowInsets; every other variant yields null.
     */
    public final WindowInsets toWindowInsets() {
        InsetsImpl platWrapper = this.impl;
        if (platWrapper instanceof PlatformInsetsImpl) {
            return ((PlatformInsetsImpl) platWrapper).platformInsets;
        }
        return null;
    }

    /**
     * Equality and hash both come from impl, so they agree; two instances with null impl are equal
     * and hash to 0.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat otherInsets = (WindowInsetsCompat) other;
        return Objects.equals(impl, otherInsets.impl);
    }

    @Override
    public final int hashCode() {
        InsetsImpl platWrapper = impl;
        return platWrapper == null ? 0 : platWrapper.hashCode();
    }

    public WindowInsetsCompat() {
    }
}
