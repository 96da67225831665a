package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate

suspend fun animateScale(
    animator: DragAnimator,
    velocity: Float,
    spec: AnimationSpec<Float>,
    receiver: DragReceiver,
    anchors: AnchorSet,
    target: AnchorTarget
) {
    val targetOffset = anchors.positionOf(target)
    // A NaN position means the target has no anchor, so nothing animates.
    if (!targetOffset.isNaN()) {
        // Start from the current offset, or from zero while it is not yet known
        var previous = if (animator.state.offsetState.floatValue.isNaN()) 0f else animator.state.offsetState.floatValue
        // Starts from the initial offset and hands each frame's value and speed to the receiver.
        animate(previous, targetOffset, velocity, spec) { value, speed ->
            receiver.dragTo(value, speed)
            previous = value
        }
    }
}
