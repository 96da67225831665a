/*
 * Snaps state.animated to input.raw mapped through ValueCurves.standard, without animating.
 */
package unnamed

class ValueEmitter(
    private val state: ValueHolder,
    private val input: ValueInput
) {
    suspend fun emit() {
        val value = ValueCurves.standard.transform(input.raw)
        state.animated.snapTo(value)
    }
}
