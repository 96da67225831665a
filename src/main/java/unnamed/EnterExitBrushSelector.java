package unnamed;
import kotlin.jvm.functions.Function1;

public final class EnterExitBrushSelector extends AbstractLambda implements Function1 {

  public final byte kind;
  public final TransitionSizeNode owner;
  public EnterExitBrushSelector(TransitionSizeNode owner, byte kind) {
    super(1);
    this.kind = kind;
    this.owner = owner;
  }

  /**
   * Kind 0 picks the size spec node and any other kind the slide animation spec. Both fall back to
   * defaults and never return null.
   */
  @Override
  public final Object invoke(Object transition) {
    byte kind = this.kind;
    TransitionSizeNode owner = this.owner;
    switch (kind) {
      case 0 -> {
        TransitionSegment ivTransition = (TransitionSegment) transition;
        EmptyMarker result = EnterExitDefaults.BRUSH_DEFAULT;
        // Entering (PreEnter to Visible) reads the enter specs and exiting (Visible to PostExit)
        // reads the exit specs. Other segments get the default.
        if (ivTransition.matches(EnterExitState.PreEnter, EnterExitState.Visible)) {
          SizeSpec sizeSpec = owner.enterState.specs.sizeSpec;
          if (sizeSpec != null) {
            result = sizeSpec.node;
          }
        } else if (ivTransition.matches(EnterExitState.Visible, EnterExitState.PostExit)) {
          SizeSpec sizeSpec = owner.exitState.specs.sizeSpec;
          if (sizeSpec != null) {
            result = sizeSpec.node;
          }
        } else {
          result = EnterExitDefaults.BRUSH_DEFAULT;
        }
        return result == null ? EnterExitDefaults.BRUSH_DEFAULT : result;
      }
      default -> {
        TransitionSegment ivTransition = (TransitionSegment) transition;
        EmptyMarker result = EnterExitDefaults.SPEC_DEFAULT;
        if (ivTransition.matches(EnterExitState.PreEnter, EnterExitState.Visible)) {
          SlideSpec slideSpec = owner.enterState.specs.slideSpec;
          if (slideSpec != null) {
            result = slideSpec.animationSpec;
            // A slide spec without an animation spec still yields the default.
            if (result == null) {
              result = EnterExitDefaults.SPEC_DEFAULT;
            }
          }
        } else if (ivTransition.matches(EnterExitState.Visible, EnterExitState.PostExit)) {
          SlideSpec slideSpec = owner.exitState.specs.slideSpec;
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
