/*
 * An InputConsumer whose behaviour depends on kind. With kind 0, each consumed value restarts a
 * child coroutine: the previous job stored in ConfigHolder is cancelled and joined, then
 * ScopedFlowBody is launched in scope. With any other kind, values are ChangeEvents that adjust
 * three counters, and whether each counter is positive is mirrored onto a FlagsView. The four
 * untyped fields are cast according to kind, so they must hold the matching types before consume
 * is called.
 */
package unnamed

import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ScopedFlowLauncher(
    val kind: Byte,
) : InputConsumer {
    /**
     * Kind 0 casts these to ConfigHolder, CoroutineScope, FlowOwner and InputConsumer; other kinds
     * cast them to three IntHolders and a FlagsView.
     */
    var holder: Serializable? = null
    var scope: Any? = null
    var flow: Any? = null
    var target: Any? = null

    override suspend fun consume(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val box = holder as ConfigHolder
                val old = box.job
                // Cancel and wait for the previous child before starting a new one.
                if (old != null) {
                    old.cancel(CancellationException2("Child of the scoped flow was cancelled"))
                    old.join()
                }
                // UNDISPATCHED runs the body on the current thread until its first suspension,
                // before consume returns.
                box.job = (scope as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ScopedFlowBody(flow as FlowOwner, target as InputConsumer, value, null),
                )
            }
            else -> on1(value as ChangeEvent)
        }
    }

    private fun on1(event: ChangeEvent) {
        val attached = holder as IntHolder
        val clicks = scope as IntHolder
        val longPresses = flow as IntHolder
        val view = target as FlagsView
        when (event) {
            is EventAdded -> attached.value++
            is EventRemoved -> attached.value--
            is EventDetached -> attached.value--
            is NoopHandler -> clicks.value++
            is EventAttachedB -> clicks.value--
            is EventPressed -> longPresses.value++
            is EventReleased -> longPresses.value--
        }
        // A counter above zero turns its flag on. For example, two EventAdded and one EventRemoved
        // leave attached at 1, so the flag stays true.
        val hasAttached = attached.value > 0
        val hasClick = clicks.value > 0
        val hasLongPress = longPresses.value > 0
        var changed = false
        if (view.attached != hasAttached) {
            view.attached = hasAttached
            changed = true
        }
        if (view.noop != hasClick) {
            view.noop = hasClick
            changed = true
        }
        if (view.pressed != hasLongPress) {
            view.pressed = hasLongPress
            changed = true
        }
        // Invalidation is requested only when at least one flag actually flipped.
        if (changed) {
            ComposeRuntime.invalidate(view)
        }
    }

}
