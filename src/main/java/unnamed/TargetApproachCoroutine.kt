/*
 * Repeatedly closes the gap between the animated state and target. When the gap is at least
 * maxStep and the spring state is not immediate, it jumps one maxStep through the runner, stores
 * the advanced state and tweens the rest linearly over at most 100 ms, passing each frame's change
 * to the runner. Otherwise it applies the whole gap at once. After each pass the runner decides
 * whether to loop again, either during the tween through shouldRestart, which cancels it, or
 * afterwards through awaitUpdate.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/** Moves the animated value towards [target] until the runner stops asking for another pass. */
class TargetApproachCoroutine(
    val target: FloatHolder,
    val stateHolder: ConfigHolder,
    val springHolder: ConfigHolder,
    val maxStep: Float,
    val runner: AnimationRunner,
    val distancePerMillis: Float,
    val anchor: AnchorState,
) {

    suspend operator fun invoke(scope: AnimationParams) {
        var again = true

        while (again) {
            again = false
            val remaining = target.value -
                ((stateHolder.value as AnimatedFloatState).valueState.value as Number).toFloat()
            val immediate = (springHolder.value as SpringState).immediate

            // Far away: jump by one step, then animate the rest of the way
            if (!immediate && !(abs(remaining) < maxStep)) {
                // For example, a remaining gap of -30 with maxStep 10 gives an advance of -10,
                // applied before the tween starts.
                val advance = sign(remaining) * maxStep
                runner.applyDelta(scope, advance)

                val state = stateHolder.value as AnimatedFloatState
                // The copy keeps the converter, velocity, frame times and running flag and changes
                // only the value, by advance; it replaces the holder's state.
                val advanced = AnimatedFloatState(
                    state.converter,
                    (state.valueState.value as Number).toFloat() + advance,
                    VelocityVector((state.velocity as VelocityVector).value),
                    state.lastFrameTimeNanos,
                    state.finishedTimeNanos,
                    state.isRunning,
                )
                stateHolder.value = advanced
                // Duration is the distance still left divided by distancePerMillis, rounded and
                // capped at 100: with 20 left at 0.5 per ms it is 40.
                var duration = (abs(target.value - (advanced.valueState.value as Number).toFloat()) / distancePerMillis).roundToInt()
                if (duration > 100) {
                    duration = 100
                }

                val animState = stateHolder.value as AnimatedFloatState
                val targetValue = target.value
                // Once shouldRestart returns true, again stays true for the rest of this pass.
                val checkRestart: () -> Boolean = {
                    if (runner.shouldRestart(springHolder, target, anchor)) {
                        again = true
                    }
                    again
                }
                var current = (animState.valueState.value as Number).toFloat()
                animate(
                    animState,
                    TargetAnimation(
                        tween(durationMillis = duration, easing = LinearEasing),
                        animState.converter,
                        animState.valueState.value,
                        targetValue,
                        animState.velocity,
                    ),
                    animState.lastFrameTimeNanos,
                ) {
                    // Only the per-frame difference is passed on, so the runner receives
                    // increments that add up to the tweened distance.
                    val delta = value - current
                    current = value
                    runner.applyDelta(scope, delta)
                    if (checkRestart()) {
                        cancelAnimation()
                    }
                }
                if (!again) {
                    // The wait passed to awaitUpdate is 50 minus the duration, so a 40 ms tween
                    // leaves 10.
                    again = runner.awaitUpdate(springHolder, target, anchor, stateHolder, 50L - duration)
                }
            } else {
                // For a small gap or an immediate spring, the whole remaining gap is applied in
                // one call, and 50 is passed to awaitUpdate.
                runner.applyDelta(scope, remaining)
                again = runner.awaitUpdate(springHolder, target, anchor, stateHolder, 50L)
            }
        }
    }
}
