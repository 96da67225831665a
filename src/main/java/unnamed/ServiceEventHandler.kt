/*
 * Handles each value sent to j according to kind, using first and second as two captured inputs
 * whose types depend on kind. The plain kinds react and return Unit at once: they launch
 * coroutines, complete waiters, update connection or interaction state, or post a notification.
 * Kinds 3, 4 and 7 can suspend, so each keeps its progress in a frame object (zj0, fk0 or nw1).
 * The frame's W field is the step, and its Y, Z and a0 fields carry values across a suspension. A
 * frame passed back as the continuation with the top bit of W set is the same call being resumed;
 * any other continuation gets a new frame wrapping it.
 */
package unnamed

import android.app.NotificationManager
import android.util.Log
import androidx.compose.animation.core.Animatable as j9
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.MutableState
import com.brariria.app.LinkService
import java.lang.invoke.VarHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.DownloadCompleted as SelectedStatus
import unnamed.DownloadStates as StatusLookup
import unnamed.ThrottledSync as SessionWatcher

/**
 * Flow collector shared by several call sites; [kind] selects the behaviour and
 * [first] / [second] hold the values captured by each call site.
 */
class ServiceEventHandler(@JvmField val kind: Byte) : nj0 {
    /**
     * Captured input one; its type depends on kind, and every branch casts it without checking.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun j(value: Any?, continuation: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                if (value is ky1) {
                    val scope = first as CoroutineScope
                    val animatable = second as j9<*, *>
                    scope.launch(block = id(animatable, null) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            1 -> {
                // Only a match with the id in first completes the waiters; other ids are ignored.
                val cameraId = (value as CameraId).value
                val unit = Unit
                if (cameraId == first as String) {
                    Log.d("CXCP", CameraId.withPrefix(cameraId) + " has become available! Notifying listeners...")
                    // Every deferred in T gets Unit; complete on a deferred that has already
                    // finished returns false and changes nothing, so repeated availability events
                    // have no further effect.
                    val iterator = (second as sm).T.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as CompletableDeferred<Any?>).complete(unit)
                    }
                }
                return unit
            }
            2 -> {
                val event = value as bs
                if (event is gs) {
                    val owner = (first as Ref.ObjectRef<*>).element as hv
                    val config = event.a
                    // The state check and the config store both happen under owner.j, so a config
                    // is stored and ev launched only while the state is neither CLOSING nor
                    // CLOSED.
                    synchronized(owner.j) {
                        val state = owner.t
                        if (state != dv.CLOSING && state != dv.CLOSED) {
                            owner.p = config
                            owner.h.launch(block = ev(owner, null, 0.toByte()) as suspend CoroutineScope.() -> Unit)
                        }
                    }
                } else if (event is fs) {
                    ((first as Ref.ObjectRef<*>).element as hv).k()
                } else if (event is es) {
                    ((first as Ref.ObjectRef<*>).element as hv).k()
                    // An es event first calls k on the owner, then updates the connection under
                    // connection.o, and only if c() returns false.
                    val connection = second as zm
                    synchronized(connection.o) {
                        if (!connection.c()) {
                            val error = event.i
                            if (error != null) {
                                connection.s = error
                                val code = error.a
                                // Codes 1, 2 and 6 are logged as a disconnect and set q to ip.i;
                                // every other code sets ip.j and logs the code through qp.b. An es
                                // with no error sets ip.l.
                                if (code == 6 || (code == 1 || code == 2)) {
                                    connection.q = ip.i
                                    Log.d("CXCP", "$connection is disconnected")
                                } else {
                                    connection.q = ip.j
                                    Log.d("CXCP", connection.toString() + " encountered error: " + qp.b(event.i.a))
                                }
                            } else {
                                connection.q = ip.l
                            }
                            // Whichever state was set, e.f() and g() follow, still inside the
                            // lock.
                            connection.e.f()
                            connection.g()
                        }
                    }
                }
                return Unit
            }
            3 -> {
                // Stops the collection at the first element that matches the predicate
                val frame: zj0 = run block@{
                    // The top bit of W marks a frame being resumed, and clearing it leaves the
                    // saved step. Example: W = Int.MIN_VALUE + 1 becomes 1, so execution continues
                    // after the predicate.
                    if (continuation is zj0) {
                        val flags = continuation.W
                        if ((flags and Int.MIN_VALUE) != 0) {
                            continuation.W = flags - Int.MIN_VALUE
                            return@block continuation
                        }
                    }
                    zj0(this, continuation)
                }
                var element = value
                var outcome = frame.V
                val suspended = COROUTINE_SUSPENDED
                val step = frame.W
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resuming at step 1: the element is restored from Y, and outcome is the
                    // predicate's result delivered through the frame.
                    element = frame.Y
                    tu1.k(outcome)
                } else {
                    tu1.k(outcome)
                    val predicate = first as Function2<Any?, Any?, Any?>
                    // Stored before the call so the element survives if the predicate suspends.
                    frame.Y = element
                    frame.W = 1
                    outcome = predicate.invoke(element, frame)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A true result records the element in second's ObjectRef before the abort is
                // thrown, so the match can be read after the abort is caught; false lets
                // collection continue.
                if (outcome as Boolean) {
                    (second as Ref.ObjectRef<Any?>).element = element
                    throw StreamOps.abort(this)
                }
                return Unit
            }
            4 -> {
                // Runs the action for each element, then forwards the element downstream
                val frame: fk0 = run block@{
                    if (continuation is fk0) {
                        val flags = continuation.W
                        if ((flags and Int.MIN_VALUE) != 0) {
                            continuation.W = flags - Int.MIN_VALUE
                            return@block continuation
                        }
                    }
                    fk0(this, continuation)
                }
                val outcome = frame.V
                val suspended = COROUTINE_SUSPENDED
                val step = frame.W
                var element = value
                var index = 0
                val collector: FlowCollector<Any?>
                if (step != 0) {
                    if (step != 1) {
                        // Step 2 means the downstream emit has finished, so nothing is left to do.
                        if (step == 2) {
                            tu1.k(outcome)
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    index = frame.a0
                    collector = frame.Z
                    element = frame.Y
                    tu1.k(outcome)
                } else {
                    tu1.k(outcome)
                    collector = first as FlowCollector<Any?>
                    val action = second as Function2<Any?, Any?, Any?>
                    // The element and the downstream collector are stored in the frame so they
                    // survive if the action suspends.
                    frame.Y = element
                    frame.Z = collector
                    frame.a0 = 0
                    frame.W = 1
                    if (action.invoke(element, frame) === suspended) {
                        return suspended
                    }
                }
                // Cleared before emitting so the frame does not keep the element or the collector
                // alive while downstream suspends.
                frame.Y = null
                frame.Z = null
                frame.a0 = index
                frame.W = 2
                if (StreamOps.emit(collector, element, frame) === suspended) {
                    return suspended
                }
                return Unit
            }
            5 -> {
                val interaction = value as a21
                val list = first as ArrayList<Any?>
                // wv0 adds the interaction, and xv0 removes the one it names in a. Example: two
                // wv0 followed by an xv0 ending the first leave one item, so the state becomes
                // true; a second matching xv0 empties the list and sets it to false.
                if (interaction is wv0) {
                    list.add(interaction)
                } else if (interaction is xv0) {
                    list.remove(interaction.a)
                }
                (second as MutableState<Any?>).value = !list.isEmpty()
                return Unit
            }
            6 -> {
                val text = value as String
                val manager = first as NotificationManager
                val service = second as LinkService
                try {
                    val serviceState = LinkService.serviceState
                    // Id 1 is reused, so each text replaces the previous notification instead of
                    // adding one. An updater that a later start cancelled (under the same lock)
                    // posts nothing more, so its text can't land after the new one's.
                    synchronized(service) {
                        // With no Job in the context, isActive is null, and null != false is true,
                        // so the notification is still posted; only an inactive Job skips it.
                        if ((continuation as Continuation<*>).context[Job]?.isActive != false) manager.notify(1, service.buildNotification(text))
                    }
                } catch (e: Throwable) {
                    // Any failure while building or posting the notification is passed to tu1.b
                    // instead of ending the collection.
                    tu1.b(e)
                }
                return Unit
            }
            7 -> {
                val frame: nw1 = run block@{
                    if (continuation is nw1) {
                        val flags = continuation.W
                        if ((flags and Int.MIN_VALUE) != 0) {
                            continuation.W = flags - Int.MIN_VALUE
                            return@block continuation
                        }
                    }
                    nw1(this, continuation)
                }
                val outcome = frame.V
                val suspended = COROUTINE_SUSPENDED
                val step = frame.W
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    tu1.k(outcome)
                } else {
                    tu1.k(outcome)
                    val collector = first as FlowCollector<Any?>
                    val statuses = value as StatusLookup
                    val ids = (second as SessionWatcher).knownIds()
                    val matching = ArrayList<Any?>()
                    // Keeps only the ids whose status is the selected one
                    for (id in ids) {
                        // Compared with ==, so an id is kept only when its status equals the
                        // INSTANCE singleton. Example: for ids a, b and c where only b has the
                        // selected status, matching is [b].
                        if (statuses.stateOf(id as String) == SelectedStatus.INSTANCE) {
                            matching.add(id)
                        }
                    }
                    // The filtered list is converted by hy.v0 and emitted once for each incoming
                    // value; if the emit suspends, step 1 only checks the result on resume.
                    val result = hy.v0(matching)
                    frame.W = 1
                    if (StreamOps.emit(collector, result, frame) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val interaction = value as a21
                val isPress = interaction is my1
                val node = second as c8
                // my1 values bypass the layer: I0 takes them when o0 is set, otherwise they go to
                // p0.a.
                if (isPress) {
                    if (node.o0) {
                        node.I0(interaction as my1)
                    } else {
                        node.p0.a(interaction)
                    }
                } else {
                    val scope = first as CoroutineScope
                    var layer = node.l0
                    // The layer is created the first time a value other than my1 arrives; it is
                    // filled from h0 and k0 and given an empty list of active interactions.
                    if (layer == null) {
                        val layerFlag = node.h0
                        val layerSource = node.k0
                        layer = sw()
                        layer.a = layerFlag
                        layer.b = layerSource
                        layer.c = k2.a()
                        layer.d = ArrayList<Any?>()
                        // Orders the writes to the new layer's fields before the layer is stored
                        // in l0 and becomes reachable through the node.
                        VarHandle.storeStoreFence()
                        ve1.z(node)
                        node.l0 = layer
                    }
                    // Start events add themselves, and their matching end events remove the event
                    // they name in a; ad0 also removes. Any other type returns before the layer
                    // changes.
                    val active = layer.d as ArrayList<Any?>
                    if (interaction is wv0) {
                        active.add(interaction)
                    } else if (interaction is xv0) {
                        active.remove(interaction.a)
                    } else if (interaction is ok0) {
                        active.add(interaction)
                    } else if (interaction is pk0) {
                        active.remove(interaction.a)
                    } else if (interaction is bd0) {
                        active.add(interaction)
                    } else if (interaction is cd0) {
                        active.remove(interaction.a)
                    } else {
                        if (interaction !is ad0) {
                            return Unit
                        }
                        active.remove(interaction.a)
                    }
                    // The most recently added interaction that is still active decides the shown
                    // state, and the code below runs only when that differs from layer.e.
                    val current = active.lastOrNull() as a21?
                    if (layer.e != current) {
                        if (current != null) {
                            (layer.b as n90).a()
                            val hovered = current is wv0
                            // Example: with wv0 then ok0 active, current is ok0, which gives alpha
                            // 0.1 and a 45 ms tween; after the pk0 that ends ok0, current is wv0,
                            // which gives alpha 0.08 with the default n52.a spec.
                            val alpha = if (hovered) 0.08f else if (current is ok0) 0.1f else if (current is bd0) 0.16f else 0.0f
                            var spec: TweenSpec<Float> = n52.a
                            if (!hovered) {
                                if (current is ok0) {
                                    val easing = pe0.b
                                    spec = TweenSpec(45, easing = easing)
                                } else if (current is bd0) {
                                    val easing = pe0.b
                                    spec = TweenSpec(45, easing = easing)
                                }
                            }
                            scope.launch(block = uj2(layer, alpha, spec, null) as suspend CoroutineScope.() -> Unit)
                        } else {
                            val previous = layer.e
                            var spec: TweenSpec<Float> = n52.a
                            // When nothing is left active, a 150 ms tween is used only if the last
                            // shown interaction was a bd0; otherwise the spec is n52.a.
                            if (previous !is wv0 && (previous !is ok0 && previous is bd0)) {
                                val easing = pe0.b
                                spec = TweenSpec(150, easing = easing)
                            }
                            scope.launch(block = in1(layer, spec, null, 10.toByte()) as suspend CoroutineScope.() -> Unit)
                        }
                        // Recorded after launching, so the next change is compared against the
                        // state now being shown.
                        layer.e = current
                    }
                }
                return Unit
            }
        }
    }
}
