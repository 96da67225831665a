/*
 * Walks a stream of name-and-file entries. It launches one ScanBackgroundCoroutine first, then a
 * ScanFileCoroutine for each entry whose name has a slot enabled in logger.mask. Before each call
 * to iterator.b it saves scope, cursor and started. When that call suspends and later resumes,
 * invokeSuspend continues the loop with the same scope and iterator.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Starts one background task, then launches a per-file task for every received file whose name maps to a
 * slot enabled in [logger].
 */
class ScanFilesCoroutine(
  val cutoff: Long,
  val files: lk,
  completion: Continuation<*>?,
  val callback: Callback,
  val options: ServiceHolder,
  val logger: SlotFilter,
  val results: ConcurrentHashMap<*, *>,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

  lateinit var cursor: fk
  var started = false
  var scope: Any? = null

  override fun invokeSuspend(o: kotlin.Result<Any?>): Any? {
    val h = scope as CoroutineScope?
    val suspended = COROUTINE_SUSPENDED
    var next: Any?
    val iterator: fk

    if (started) {
      iterator = cursor
      o.getOrThrow()
      next = o.getOrThrow()
    } else {
      o.getOrThrow()
      // The background task is launched once, before the first entry is read, and the loop never
      // waits for it.
      dw2.z(h, null, null, ScanBackgroundCoroutine(cutoff, files, null, callback, options, logger, results), 3)
      iterator = files.iterator()
      scope = h
      cursor = iterator
      started = true
      next = iterator.b(this)
      if (next === suspended) {
        return suspended
      }
    }

    do {
      // next is either the suspension marker or a Boolean. false means no entries remain and ends
      // the coroutine.
      if (!(next as Boolean)) {
        return Unit
      }
      val entry = iterator.c() as bs1
      val name = entry.S as String
      val file = entry.T as File
      val slot = (options.names as NameIndex).indexOf(name)
      if (slot >= 0) {
        // Bit slot of mask enables that slot. With mask 5 (binary 101), slot 2 tests 4 and
        // launches, while slot 1 tests 2 and is skipped. Names not found in names give a negative
        // slot and are skipped.
        if ((logger.mask and (1 shl slot)) != 0) {
          dw2.z(h, null, null, ScanFileCoroutine(file, results, slot, cutoff, callback, logger, null), 3)
        }
      }
      scope = h
      cursor = iterator
      started = true
      next = iterator.b(this)
    } while (next !== suspended)

    return suspended
  }

  override fun create(t: Continuation<*>?, value: Any?): Continuation<*> {
    val continuation = ScanFilesCoroutine(cutoff, files, t, callback, options, logger, results)
    // Kept so the first invokeSuspend can launch tasks in this scope.
    continuation.scope = value
    return continuation
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val h = p1 as CoroutineScope
    return (create(p2 as Continuation<*>, h) as ScanFilesCoroutine).invokeSuspend(kotlin.Result.success(Unit))
  }
}
