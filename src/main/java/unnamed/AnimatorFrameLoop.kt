/*
 * Drives a time-based scale animation on the receiver, one display frame at a time. When animators
 * are disabled it snaps the scale once and returns. Otherwise it records the starting scale and
 * first frame time, then keeps awaiting frames with a fresh ScaleFrameCallback until 180 seconds
 * have passed.
 */
package unnamed

import android.animation.ValueAnimator
import java.lang.invoke.VarHandle
import kotlin.coroutines.coroutineContext
import kotlin.math.floor

suspend fun CameraOpenCoroutine.runAnimatorFrameLoop() {
    val context = coroutineContext

    if (!ValueAnimator.areAnimatorsEnabled()) {
        // Without animations, snap down to the previous multiple of 15.
        setScale(floor(scale() / 15.0f) * 15.0f)
        return
    }

    val fromScale: Float = scale()
    val startNanos: Long = context.dispatcherOf().awaitFrame(AnimatorFrameCallback(2))
    // The loop reads this holder, so it advances only if a frame callback writes to it.
    val lastFrameNanos = LongHolder()
    lastFrameNanos.value = startNanos

    // Drive frames for at most 180 seconds.
    while (lastFrameNanos.value - startNanos < 180_000_000_000L) {
        val frameCallback = ScaleFrameCallback()
        frameCallback.lastFrameNanos = lastFrameNanos
        frameCallback.target = this
        frameCallback.fromScale = fromScale
        frameCallback.startNanos = startNanos
        // Orders the field stores before the callback is handed to the dispatcher.
        VarHandle.storeStoreFence()
        context.dispatcherOf().awaitFrame(frameCallback)
    }
}
