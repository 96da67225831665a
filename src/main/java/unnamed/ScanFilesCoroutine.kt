package unnamed

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Starts one background task, then launches a per-file task for every received file whose name maps to a
 * slot enabled in [logger].
 */
class ScanFilesCoroutine(
  val cutoff: Long,
  val files: lk,
  completion: t30?,
  val callback: Callback,
  val options: ServiceHolder,
  val logger: SlotFilter,
  val results: ConcurrentHashMap<*, *>,
) : bq2(2, completion), do0 {

  lateinit var cursor: fk
  var started = false
  var scope: Any? = null

  override fun q(o: Any?): Any? {
    val h = scope as h50?
    val suspended = i50.COROUTINE_SUSPENDED
    var next: Any?
    val iterator: fk

    if (started) {
      iterator = cursor
      tu1.k(o)
      next = o
    } else {
      tu1.k(o)
      // The background task is launched once, on first entry, before any file is visited.
      dw2.z(h, null, null, ScanBackgroundCoroutine(cutoff, files, null, callback, options, logger, results), 3)
      iterator = files.iterator()
      scope = h
      cursor = iterator
      started = true
      // May suspend. The resumed value then arrives as o and enters the loop with the saved
      // cursor.
      next = iterator.b(this)
      if (next === suspended) {
        return suspended
      }
    }

    do {
      if (!(next as Boolean)) {
        return vx2.a
      }
      val entry = iterator.c() as bs1
      val name = entry.S as String
      val file = entry.T as File
      val slot = (options.names as NameIndex).indexOf(name)
      // Names missing from the index give -1 and are skipped. For example, slot 3 launches only if
      // mask has bit 8 set.
      if (slot >= 0) {
        if ((logger.mask and (1 shl slot)) != 0) {
          dw2.z(h, null, null, ScanFileCoroutine(file, results, slot, cutoff, callback, logger, null), 3)
        }
      }
      // State is saved before each suspension point so a resume continues with the same iterator.
      scope = h
      cursor = iterator
      started = true
      next = iterator.b(this)
    } while (next !== suspended)

    return suspended
  }

  override fun o(t: t30?, value: Any?): t30 {
    val continuation = ScanFilesCoroutine(cutoff, files, t, callback, options, logger, results)
    // Kept so the first q can launch tasks in this scope.
    continuation.scope = value
    return continuation
  }

  override fun d(p1: Any?, p2: Any?): Any? {
    val h = p1 as h50
    return (o(p2 as t30, h) as ScanFilesCoroutine).q(vx2.a)
  }
}
