/*
 * Clearable that resets a screen-flash view. clear cancels and drops any running animator, then
 * sets the view's alpha and flash level to zero.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScreenFlashController implements Clearable {
   public ScreenFlashView view;
   public ValueAnimator animator;

   @Override
   public final void clear() {
      ScreenFlashView view = this.view;
      DebugLog.log("ScreenFlashView", "ScreenFlash#clear");
      ValueAnimator animator = this.animator;
      if(animator != null) {
         animator.cancel();
         // Dropping the reference lets a later clear skip the cancel.
         this.animator = null;
      }

      view.setAlpha(0.0F);
      ScreenFlashView.updateFlash(view, 0.0F);
   }
}
