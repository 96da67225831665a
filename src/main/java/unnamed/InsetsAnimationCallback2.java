/*
 * Decides when window insets reach the InsetsHost while insets animations run. Each applied insets
 * value is cached and always fed to the primary sink. The secondary sink and a dispatch follow
 * only when neither flag is set. onDetach sets both flags to hold dispatch back, and
 * onAnimationStart clears only the running flag. onAttach or run clear both flags, flush the
 * cached insets once and drop the cache. Attaching to a window requests a fresh insets pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

import java.util.List;

public final class InsetsAnimationCallback2 extends InsetsProcessor implements Runnable, AnimationCallback, View.OnAttachStateChangeListener {
    public InsetsHost host;
    public boolean animationRunning;
    public boolean dispatchPending;
    public WindowInsetsCompat lastInsets;

    @Override
    public final WindowInsetsCompat applyInsets(WindowInsetsCompat windowInsets) {
        this.lastInsets = windowInsets;
        InsetsHost insetsHost = this.host;
        InsetsSink insetsSink = insetsHost.primary;
        InsetsImpl insets = windowInsets.impl;
        insetsSink.update(WeakRef2.fromInsets(insets.getInsets(8)));
        if (!this.animationRunning && !this.dispatchPending) {
            insetsHost.secondary.update(WeakRef2.fromInsets(insets.getInsets(8)));
            InsetsHost.dispatch(insetsHost, windowInsets);
        }
        // When the host reports the insets consumed, CONSUMED is returned so they go no further;
        // otherwise the input is passed through unchanged.
        return insetsHost.consumed ? WindowInsetsCompat.CONSUMED : windowInsets;
    }

    @Override
    public final void onAttach(FrameHolder frameHolder) {
        InsetsHost insetsHost = this.host;
        this.animationRunning = false;
        this.dispatchPending = false;
        WindowInsetsCompat windowInsetsCompat = this.lastInsets;
        // Flushes only when the animation has a positive duration and insets were cached; the
        // cache is cleared either way.
        if (((WindowInsetsAnimation) frameHolder.frame.target).getDurationMillis() > 0 && windowInsetsCompat != null) {
            InsetsImpl insets = windowInsetsCompat.impl;
            insetsHost.secondary.update(WeakRef2.fromInsets(insets.getInsets(8)));
            insetsHost.primary.update(WeakRef2.fromInsets(insets.getInsets(8)));
            InsetsHost.dispatch(insetsHost, windowInsetsCompat);
        }
        this.lastInsets = null;
    }

    @Override
    public final void onDetach() {
        this.animationRunning = true;
        this.dispatchPending = true;
    }

    @Override
    public final WindowInsetsCompat processInsets(WindowInsetsCompat windowInsets, List list) {
        // Unlike applyInsets, this dispatches every value it receives, whatever the flags say.
        InsetsHost.dispatch(this.host, windowInsets);
        return this.host.consumed ? WindowInsetsCompat.CONSUMED : windowInsets;
    }

    @Override
    public final Result onAnimationStart(FrameHolder frameHolder, Result result) {
        this.animationRunning = false;
        return result;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        InsetsHost insetsHost = this.host;
        // Acts only if onAnimationStart or onAttach has not already cleared the running flag since
        // onDetach, so the cached insets are flushed at most once per onDetach.
        if (this.animationRunning) {
            this.animationRunning = false;
            this.dispatchPending = false;
            WindowInsetsCompat windowInsetsCompat = this.lastInsets;
            if (windowInsetsCompat != null) {
                insetsHost.secondary.update(WeakRef2.fromInsets(windowInsetsCompat.impl.getInsets(8)));
                InsetsHost.dispatch(insetsHost, windowInsetsCompat);
                this.lastInsets = null;
            }
        }
    }

    public InsetsAnimationCallback2(int mode) {
        super(mode);
    }
}
