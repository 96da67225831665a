/*
 * Maps a transition segment to a finite animation spec taken from the owner's enter or exit data.
 * The kind byte chooses the source: kind 0 reads the size-change spec and any other kind reads the
 * slide spec. PreEnter to Visible uses the enter data, Visible to PostExit uses the exit data, and
 * a default spec covers the rest.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;

public final class EnterExitBrushSelector extends AbstractLambda implements Function1 {

  public final byte kind;
  public final TransitionSizeNode owner;
  public EnterExitBrushSelector(TransitionSizeNode owner, byte kind) {
    super(1);
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object transition) {
    byte kind = this.kind;
    TransitionSizeNode owner = this.owner;
    switch (kind) {
      // Kind 0 falls back to BRUSH_DEFAULT in three cases: no size spec is configured for the
      // direction, the spec's node is null, or the segment neither enters nor exits. The final
      // null check covers the null node.
      case 0 -> {
        Transition.Segment ivTransition = (Transition.Segment) transition;
        FiniteAnimationSpec result = EnterExitDefaults.BRUSH_DEFAULT;
        if (ivTransition.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
          TransitionScale sizeSpec = owner.enterState.data.sizeChange;
          if (sizeSpec != null) {
            result = sizeSpec.node;
          }
        } else if (ivTransition.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
          TransitionScale sizeSpec = owner.exitState.data.sizeChange;
          if (sizeSpec != null) {
            result = sizeSpec.node;
          }
        } else {
          result = EnterExitDefaults.BRUSH_DEFAULT;
        }
        return result == null ? EnterExitDefaults.BRUSH_DEFAULT : result;
      }
      default -> {
        Transition.Segment ivTransition = (Transition.Segment) transition;
        // Other kinds start from SPEC_DEFAULT, which is also returned for segments that neither
        // enter nor exit.
        FiniteAnimationSpec result = EnterExitDefaults.SPEC_DEFAULT;
        if (ivTransition.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
          SlideSpec slideSpec = owner.enterState.data.slide;
          if (slideSpec != null) {
            result = slideSpec.animationSpec;
            if (result == null) {
              result = EnterExitDefaults.SPEC_DEFAULT;
            }
          }
        } else if (ivTransition.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
          SlideSpec slideSpec = owner.exitState.data.slide;
          if (slideSpec != null) {
            result = slideSpec.animationSpec;
            if (result == null) {
              result = EnterExitDefaults.SPEC_DEFAULT;
            }
          }
        }
        return result;
      }
    }
  }

}
