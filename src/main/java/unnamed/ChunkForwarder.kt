package unnamed

/**
 * Sends each value to [source] together with [batchSize], then yields.
 */
class ChunkForwarder : nj0 {
  lateinit var source: lk
  var batchSize = 0

  override fun j(o: Any?, t: t30): Any? {
    val frame: ChunkForwarderFrame =
      if (t is ChunkForwarderFrame && (t.label and Int.MIN_VALUE) != 0) {
        t.label -= Int.MIN_VALUE
        t
      } else {
        ChunkForwarderFrame(this, t)
      }
    val result = frame.result
    val suspended = i50.COROUTINE_SUSPENDED
    when (frame.label) {
      0 -> {
        tu1.k(result)
        val channel: lb2 = source
        // Each value is paired with the current batchSize.
        val entry = ky0(batchSize, o)
        frame.label = 1
        if (channel.a(frame, entry) === suspended) {
          return suspended
        }
      }
      1 -> tu1.k(result)
      2 -> {
        tu1.k(result)
        return vx2.a
      }
      else -> {
        wy1.j("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    // Label 2 means a resume after the yield simply returns.
    frame.label = 2
    if (tt1.k(frame) === suspended) {
      return suspended
    }
    return vx2.a
  }
}
