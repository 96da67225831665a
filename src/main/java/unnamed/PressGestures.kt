package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * The receiver of a press callback (ViewCaptureCoroutine kind 9): [tracker] is held from each
 * gesture's start until the press is released or cancelled.
 */
class PressGestureState {
    @JvmField var source: Density? = null
    @JvmField var tracker: Mutex? = null
    @Volatile private var released = false
    @Volatile private var cancelled = false

    suspend fun reset() {
        tracker!!.lock()
        released = false
        cancelled = false
    }

    fun release() {
        released = true
        if (tracker!!.isLocked) tracker!!.unlock()
    }

    fun cancel() {
        cancelled = true
        if (tracker!!.isLocked) tracker!!.unlock()
    }

    /** Waits for the press to end; true when it was released, false when cancelled. */
    suspend fun tryAwaitRelease(): Boolean {
        if (!released && !cancelled) {
            tracker!!.lock()
            tracker!!.unlock()
        }
        return released
    }
}

/**
 * One tap-and-press gesture: [onPress] gets the state and the down position, [onTap] the up
 * position; a gesture that ends without an up cancels the press.
 */
class PressGestureHandler(
    private val scope: CoroutineScope,
    private val state: PressGestureState,
    private val onPress: Function3<Any?, Any?, Any?, Any?>,
    private val onTap: Function1<Any?, Any?>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    suspend fun AwaitPointerEventScope.runGesture() {
        scope.launch { state.reset() }
        val down = awaitFirstDown()
        down.consume()
        scope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { onPress.invoke(state, down.position, it) }
        }
        val up = awaitUp()
        if (up == null) {
            scope.launch { state.cancel() }
        } else {
            up.consume()
            scope.launch { state.release() }
            onTap?.invoke(up.position)
        }
    }

    private suspend fun AwaitPointerEventScope.awaitFirstDown(): PointerInputChange {
        while (true) {
            val changes = awaitPointerEvent().changes
            if (changes.all { it.changedToDown() }) return changes[0]
        }
    }

    /** The up that ends the gesture, or null once a change was consumed elsewhere. */
    private suspend fun AwaitPointerEventScope.awaitUp(): PointerInputChange? {
        while (true) {
            val changes = awaitPointerEvent().changes
            if (changes.all { it.changedToUp() }) return changes[0]
            if (changes.any { it.isConsumed }) return null
            if (awaitPointerEvent(PointerEventPass.Final).changes.any { it.isConsumed }) return null
        }
    }
}

object GestureLoops {
    /** Runs [handler] for each gesture while the caller is active, waiting for all pointers up between gestures. */
    @JvmStatic
    fun forEachGesture(input: PointerInputScope, handler: PressGestureHandler, completion: Continuation<Unit>): Any? =
        suspend {
            val context = currentCoroutineContext()
            input.awaitPointerEventScope {
                while (context.isActive) {
                    with(handler) { runGesture() }
                    while (currentEvent.changes.any { it.pressed }) awaitPointerEvent(PointerEventPass.Final)
                }
            }
        }.startCoroutineUninterceptedOrReturn(completion)
}
