/*
 * Chooses the fade animation spec for a transition segment: the enter transition's fade spec while
 * moving from PreEnter to Visible, the exit transition's while moving from Visible to PostExit,
 * and the default spring for any other segment.
 */
package unnamed;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition.Segment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class EnterExitMapper extends Lambda implements Function1 {
   public final EnterTransitionImpl enterOwner;
   public final ExitTransitionImpl exitOwner;

   public EnterExitMapper(EnterTransitionImpl owner, ExitTransitionImpl exitOwner) {
      super(1);
      this.enterOwner = owner;
      this.exitOwner = exitOwner;
   }

   @Override
   public final Object invoke(Object obj) {
      Segment it = (Segment) obj;
      EnterExitState initialState = EnterExitState.PreEnter;
      EnterExitState visible = EnterExitState.Visible;
      FiniteAnimationSpec spec;
      if (it.isTransitioningTo(initialState, visible)) {
         Fade fade = this.enterOwner.data.fade;
         // A missing fade, or one whose animationSpec is null, falls back to
         // DefaultAlphaAndScaleSpring.
         if (fade == null || (spec = fade.animationSpec) == null) {
            spec = EnterExitTransitionKt.DefaultAlphaAndScaleSpring;
         }

         return spec;
      } else if (it.isTransitioningTo(visible, EnterExitState.PostExit)) {
         Fade fade = this.exitOwner.data.fade;
         if (fade == null || (spec = fade.animationSpec) == null) {
            spec = EnterExitTransitionKt.DefaultAlphaAndScaleSpring;
         }

         return spec;
      } else {
         // Any segment that matches neither pair of states, such as PreEnter to PostExit, gets the
         // default spring.
         return EnterExitTransitionKt.DefaultAlphaAndScaleSpring;
      }
   }
}
