/*
 * Zero-size view that hosts an ay2 ripple drawable as its background and drives it only through
 * drawable state. showRipple builds the drawable when needed, sets the callback, bounds and
 * hotspot, and then presses. exitRipple releases, possibly after a 50 ms delay held in
 * pendingExit. cancelRipple clears the callback, runs any pending release and hides the drawable.
 * Drawable invalidations go to invalidateCallback rather than the view. Because pendingExit and
 * lastSetTime are shared, each state change first runs any queued release.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.lang.invoke.VarHandle;

public final class RippleView extends View {
    public x2 invalidateCallback;
    public ay2 rippleDrawable;
    public Boolean pendingBounded;
    public RunnableTask pendingExit;
    public Long lastSetTime;

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        x2 callback = invalidateCallback;
        if (callback != null) {
            callback.a();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures as 0 by 0; updateBounds later sets the view's edges directly.
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void draw(Canvas canvas) {
        // After detach, the ripple is cancelled instead of painted.
        if (isAttachedToWindow()) {
            super.draw(canvas);
        } else {
            cancelRipple();
        }
    }

    /**
     * Left empty so view state changes do not overwrite the state that setRippleState puts on the
     * drawable.
     */
    @Override
    public final void refreshDrawableState() {
    }

    public RippleView(Context context) {
        super(context);
    }

    public final void exitRipple() {
        setRippleState(false);
    }

    /**
     * Static entry to the delayed release step, which clears the drawable state and pendingExit.
     */
    public static void finishExitRipple(RippleView view) {
        setRippleState$lambda$1(view);
    }

    private final void setRippleState(boolean pressed) {
        long now = AnimationUtils.currentAnimationTimeMillis();
        // A queued release is cancelled and run now, so it cannot fire after this newer change.
        RunnableTask exit = pendingExit;
        if (exit != null) {
            removeCallbacks(exit);
            exit.run();
        }
        Long last = lastSetTime;
        // With no earlier call, last counts as 0, so delta is the full animation clock and a
        // release applies at once.
        long delta = now - (last != null ? last.longValue() : 0L);
        // Example: a press at 1000 ms and a release at 1003 ms give a delta of 3, below 5, so the
        // release is posted 50 ms later; a release at 1010 ms gives 10 and applies now.
        if (!pressed && delta < 5) {
            // A release right after the press is delayed so the pressed state stays visible.
            RunnableTask runnableTask = new RunnableTask((byte) 26);
            runnableTask.target = this;
            VarHandle.storeStoreFence();
            pendingExit = runnableTask;
            postDelayed(runnableTask, 50L);
        } else {
            int[] state = pressed ? PRESSED_STATE : EMPTY_STATE;
            if (rippleDrawable != null) {
                rippleDrawable.setState(state);
            }
        }
        // Recorded even when the release was deferred.
        lastSetTime = now;
    }

    private static final void setRippleState$lambda$1(RippleView view) {
        Drawable drawable = view.rippleDrawable;
        if (drawable != null) {
            drawable.setState(EMPTY_STATE);
        }
        view.pendingExit = null;
    }

    public final void showRipple(ky1 event, boolean bounded, long bounds, int corner, long color, x2 callback) {
        long centerOrDown = event.a;
        // A drawable is built when none exists or bounded differs from the value it was built
        // with; only bounded ripples get a ColorDrawable mask.
        if (rippleDrawable == null || !java.lang.Boolean.valueOf(bounded).equals(pendingBounded)) {
            ay2 rippleDrawable = new ay2(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
            rippleDrawable.S = bounded;
            VarHandle.storeStoreFence();
            setBackground(rippleDrawable);
            this.rippleDrawable = rippleDrawable;
            this.pendingBounded = bounded;
        }
        ay2 drawable = rippleDrawable;
        drawable.getClass();
        invalidateCallback = callback;
        updateBounds(bounds, corner, color);
        // Bounded ripples start at the event position packed in event.a, float bits of x in the
        // high 32 bits and y in the low 32, so 0x42C8000043480000 gives (100, 200); unbounded ones
        // start at the drawable's center.
        if (bounded) {
            drawable.setHotspot(Float.intBitsToFloat((int) (centerOrDown >> 32)), Float.intBitsToFloat((int) (centerOrDown & 4294967295L)));
        } else {
            drawable.setHotspot(drawable.getBounds().centerX(), drawable.getBounds().centerY());
        }
        setRippleState(true);
    }

    public final void updateBounds(long bounds, int radius, long backgroundColor) {
        ay2 rippleDrawable = this.rippleDrawable;
        if (rippleDrawable == null) {
            return;
        }
        // The radius is written only when it differs from the current one.
        if (rippleDrawable.getRadius() != radius) {
            rippleDrawable.setRadius(radius);
        }
        // The color from ny.c(0.1f, …) is cached in T, and setColor runs only when nothing is
        // cached or the cached value differs.
        long backgroundColor2 = ny.c(0.1f, backgroundColor);
        ny previousBackgroundColor = rippleDrawable.T;
        if (previousBackgroundColor == null ? true : !dx2.a(previousBackgroundColor.a, backgroundColor2)) {
            rippleDrawable.T = ny.a(backgroundColor2);
            rippleDrawable.setColor(ColorStateList.valueOf(pf1.h0(backgroundColor2)));
        }
        // bounds packs float bits of the width in the high 32 bits and the height in the low 32,
        // each converted by pf1.Z; the view's own edges take the same rect, since measuring gives
        // 0.
        Rect bounds2 = new Rect(0, 0, pf1.Z(Float.intBitsToFloat((int) (bounds >> 32))), pf1.Z(Float.intBitsToFloat((int) (bounds & 4294967295L))));
        setLeft(bounds2.left);
        setTop(bounds2.top);
        setRight(bounds2.right);
        setBottom(bounds2.bottom);
        rippleDrawable.setBounds(bounds2);
    }

    public final void cancelRipple() {
        invalidateCallback = null;
        RunnableTask task = pendingExit;
        // A pending release is run at once; otherwise the state is cleared here, so either way the
        // drawable ends up unpressed.
        if (task != null) {
            removeCallbacks(task);
            RunnableTask exit = pendingExit;
            exit.getClass();
            exit.run();
        } else if (rippleDrawable != null) {
            rippleDrawable.setState(EMPTY_STATE);
        }
        ay2 rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null) {
            // The drawable is hidden and its scheduled callbacks removed, but the field keeps it.
            rippleDrawable.setVisible(false, false);
            unscheduleDrawable(rippleDrawable);
        }
    }

    /**
     * State array applied on a press; a release applies the empty array below.
     */
    public static final int[] PRESSED_STATE = {16842919, 16842910};
    public static final int[] EMPTY_STATE = new int[0];
}
