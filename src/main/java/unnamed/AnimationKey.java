package unnamed;

/** A key of the float values a measure scope keeps (FloatAnimationState.setFloatValue). */
public class AnimationKey {
}
