/*
 * Collects stateless helpers for pointer-change tests, bounds checks, slot-table owner assignment,
 * Compose flow collection, view-tree and semantics lookups, a camera use-case dry run and a
 * suspendable timeout. The only shared state is cameraProvider, and simulateAddUseCases throws
 * while it is null. withDelayedTimeout wraps the caller's continuation in a TimeoutTask and passes
 * it to runWithTimeout, which arms the timer, ties the timer handle to the task's completion and
 * starts the block undispatched.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.brariria.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object UiHelpers {
    /**
     * JvmField exposes this as a plain static field to Java callers.
     */
    @JvmField
    var cameraProvider: CameraAdapterProvider? = null

    /**
     * Each call builds a new Registration with a null argument; nothing is cached.
     */
    fun createDefaultHelper() = Registration(null)

    /**
     * For each anchor, the slot range runs from its group's address to the next group's address,
     * and only a non-empty range whose first slot is a ScopeEntry gets listener as owner; other
     * slots are skipped silently.
     */
    fun setListenerOnItems(widget: SlotStore, items: List<SlotAnchor>, listener: CompositionOwner) {
        if (items.isEmpty()) return
        for (item in items) {
            val cell = widget.anchorIndex(item)
            val startIndex = widget.slotStart(widget.groupAddress(cell), widget.groups)
            val endIndex = widget.slotEnd(widget.groupAddress(cell + 1), widget.groups)
            if (startIndex < endIndex) {
                val view = widget.slots[widget.storageIndex(startIndex)]
                (view as? ScopeEntry)?.let { it.owner = listener }
            }
        }
    }

    /**
     * True only on a press edge, for example previousPressed false and pressed true.
     */
    fun isPreviewReady(preview: PageItem) = !preview.previousPressed && preview.pressed

    /**
     * True on a release that has not been consumed; a consumed release gives false.
     */
    fun isCaptureReady(preview: PageItem) = !preview.isConsumed && preview.previousPressed && !preview.pressed

    /**
     * Same release test as isCaptureReady but ignores consumption.
     */
    fun isActiveAndNotDone(preview: PageItem) = preview.previousPressed && !preview.pressed

    /**
     * The state is remembered once with no keys, while the producer, effect and LaunchedEffect are
     * keyed on flow, so a new flow restarts collection into the same state object, which keeps its
     * old value until the new collector writes.
     */
    @Composable
    fun <T> collectAsStateValue(flow: StateFlow<T>): MutableState<T> {
        val initial = flow.value
        val context = EmptyCoroutineContext
        val producer = remember<suspend (MutableState<T>) -> Unit>(context, flow) {
            { state -> withContext(context) { flow.collect { state.value = it } } }
        }
        val state = remember { mutableStateOf(initial) }
        val effect = remember<suspend CoroutineScope.() -> Unit>(producer) {
            { producer(state) }
        }
        LaunchedEffect(flow, context, effect)
        return state
    }

    /**
     * Walks up through SharedUtils.parentOf and stops when a parent is null or not a View,
     * returning null if no tag held an Owner.
     */
    fun findViewModelStoreOwner(view: View): Owner? {
        var current: View? = view
        while (current != null) {
            val owner = current.getTag(R.id.view_tree_view_model_store_owner) as? Owner
            if (owner != null) return owner
            current = SharedUtils.parentOf(current) as? View
        }
        return null
    }

    /**
     * Returns the first result only when the textLayout action exists and reports success by
     * returning true; otherwise it returns null.
     */
    fun findFirstBooleanMatch(node: SemanticNode): TextResult? {
        val list = ArrayList<TextResult>()
        val entry = node.config.getOrNull(SemanticKeys.textLayout) as LabeledAction<*>?
        if (entry != null) {
            @Suppress("UNCHECKED_CAST")
            val action = entry.action as ((MutableList<TextResult>) -> Boolean)?
            if (action != null && action(list)) {
                return list[0]
            }
        }
        return null
    }

    /**
     * Padding widens the rectangle only when change.type is 1, because any other type sets factor
     * to 0. Example: width 100, x 105 and horizontal padding 10 give 105 > 110, false, for type 1,
     * but 105 > 100, true, for other types.
     */
    fun isOutsideBounds(change: PageItem, bounds: Long, padding: Long): Boolean {
        // Position and padding are two floats packed into a Long, bounds two ints
        val topLeft = change.position
        val factor = if (change.type == 1) 1f else 0f
        // The high 32 bits hold x and the low 32 bits hold y.
        val x = Float.fromBits((topLeft shr 32).toInt())
        val y = Float.fromBits((topLeft and 0xffffffffL).toInt())
        val horizontalPadding = Float.fromBits((padding shr 32).toInt()) * factor
        val verticalPadding = Float.fromBits((padding and 0xffffffffL).toInt()) * factor

        return (x > (bounds shr 32).toInt() + horizontalPadding) or
               (x < -horizontalPadding) or
               (y < -verticalPadding) or
               (y > (bounds and 0xffffffffL).toInt() + verticalPadding)
    }

    /**
     * Starting from NaN makes the first value always taken. Example: values 3, 7 and 5 give 7 when
     * pickMax is true and 3 when it is false; no keys gives default.
     */
    fun maxOrDefault(source: ValueSource, pickMax: Boolean, keys: Array<ValueKey>, default: Float): Float {
        var selected = Float.NaN
        for (key in keys) {
            val value = source.valueOf(key)
            if (java.lang.Float.isNaN(selected) || pickMax == (value > selected)) {
                selected = value
            }
        }
        return if (java.lang.Float.isNaN(selected)) default else selected
    }

    /**
     * Returns the position change since the previous event, or 0 when the change is consumed and
     * ignoreConsumed is false.
     */
    fun remainingDuration(change: PageItem, ignoreConsumed: Boolean): Long {
        val total = Offsets.subtract(change.position, change.previousPosition)
        return when {
            ignoreConsumed || !change.isConsumed -> total
            else -> 0L
        }
    }

    /**
     * Linear search that returns the holder of the first node with a matching nodeId, or null.
     */
    fun findHolderByNodeId(host: ViewHolderHost, nodeId: Int): EmbeddedViewHolder? {
        val layoutNodeToHolder = host.getLayoutNodeToHolder()
        val entry = layoutNodeToHolder.entries.firstOrNull { (node, _) ->
            node.nodeId == nodeId
        }
        return entry?.value
    }

    /**
     * The timeout is scheduled through the delay of the continuation's context, and its handle
     * goes into a CancelDisposer registered on the task before the block starts, so completion of
     * the task can dispose the pending timer.
     */
    fun runWithTimeout(task: TimeoutTask, block: suspend CoroutineScope.() -> Any?): Any? {
        val timeoutHandle = CoroutineSupport.delayOf(task.continuation.context)
            .invokeOnTimeout(task.timeMillis, task, task.context)
        val disposer = CancelDisposer()
        disposer.handle = timeoutHandle
        JobHelpers.invokeOnCompletion(task, true, disposer)
        return SharedUtils.startUndispatched(task, false, task, block)
    }

    /**
     * A throwaway adapter gets the session's effects and frame-rate range. Under its lock, stream
     * specs are resolved for the existing plus requested use cases. An IllegalArgumentException
     * becomes UseCaseException, and the finally block restores the feature-group configs in every
     * case.
     */
    @Throws(UseCaseException::class)
    fun simulateAddUseCases(source: CaptureSource, config: SessionConfig, featureGroup: FeatureGroup) {
        val provider = cameraProvider ?: error("mCameraUseCaseAdapterProvider must be initialized first!")
        val cameraId = source.cameraId
        val camera = (provider.cameraRepository as CameraRegistry).getCamera(cameraId)
        val adapter = provider.createAdapter(
            camera,
            null,
            CameraKey(camera.cameraInfo, CameraConfigs.DEFAULT),
            null,
            AdapterSettings.DEFAULT,
            AdapterSettings.DEFAULT
        )
        synchronized(adapter.lock) {}
        synchronized(adapter.lock) {
            adapter.effects = config.effects
        }
        synchronized(adapter.lock) {}
        synchronized(adapter.lock) {
            adapter.frameRateRange = config.frameRateRange
        }
        val useCases = config.useCases
        Utils.logDebug("CameraUseCaseAdapter", "simulateAddUseCases: appUseCasesToAdd = $useCases, featureGroup = $featureGroup")
        synchronized(adapter.lock) {
            val primary = adapter.primaryCamera
            val extendedConfig = adapter.extendedConfig
            primary.applyConfig(extendedConfig)
            val secondary = adapter.secondaryCamera
            secondary?.applyConfig(extendedConfig)
            // LinkedHashSet keeps order and drops duplicates, so an already attached use case is
            // counted once.
            val combined = LinkedHashSet(adapter.appUseCases).apply { addAll(useCases) }
            val helper = UseCaseAdapter.applyFeatureGroup(combined, featureGroup)
            try {
                val hasLensFacing = adapter.secondaryCamera != null
                adapter.resolveStreamSpecs(combined, hasLensFacing)
            } catch (err: IllegalArgumentException) {
                throw UseCaseException(err)
            } finally {
                UseCaseAdapter.restoreConfigs(helper)
            }
        }
    }

    /**
     * Codes 2, 4 and any unlisted value return null.
     */
    fun widgetClassName(role: Int): String? = when (role) {
        0 -> "android.widget.Button"
        1 -> "android.widget.CheckBox"
        3 -> "android.widget.RadioButton"
        5 -> "android.widget.ImageView"
        6 -> "android.widget.Spinner"
        7 -> "android.widget.NumberPicker"
        else -> null
    }

    /**
     * A non-positive millis returns null without running block.
     */
    suspend fun withDelayedTimeout(millis: Long, block: suspend CoroutineScope.() -> Any?): Any? {
        if (millis <= 0L) return null
        var timeoutCoroutine: TimeoutTask? = null
        return try {
            suspendCoroutineUninterceptedOrReturn { cont ->
                val deferred = TimeoutTask(cont, cont.context)
                deferred.timeMillis = millis
                // Kept so the catch turns only this call's own timeout into null and rethrows a
                // TimeoutCancelled raised for any other task.
                timeoutCoroutine = deferred
                runWithTimeout(deferred, block)
            }
        } catch (ex: TimeoutCancelled) {
            if (ex.coroutine === timeoutCoroutine) null else throw ex
        }
    }
}
