package unnamed

class StatusCheckCoroutine(
  val runner: FloatPairSetter2, val input: DensityDelegate,
  val spec: FiveSpec, completion: t30?, val kind: Byte,
) : bq2(2, completion), do0 {

  var started = false

  override fun q(o: Any?): Any? {
    // Both kinds run the same steps. kind is only carried into copies made by o.
    return when (kind.toInt()) {
      0 -> {
        if (started) {
          tu1.k(o)
          vx2.a
        } else {
          tu1.k(o)
          val setter = runner
          val density = input
          val bits = FloatBits.of(spec.packed)
          // Set before set(), so a resume returns without calling it again.
          started = true
          if (setter.set(density, bits, this) === i50.COROUTINE_SUSPENDED) i50.COROUTINE_SUSPENDED else vx2.a
        }
      }
      else -> {
        if (started) {
          tu1.k(o)
          vx2.a
        } else {
          tu1.k(o)
          val setter = runner
          val density = input
          val bits = FloatBits.of(spec.packed)
          started = true
          if (setter.set(density, bits, this) === i50.COROUTINE_SUSPENDED) i50.COROUTINE_SUSPENDED else vx2.a
        }
      }
    }
  }

  override fun o(t: t30?, value: Any?): t30 {
    return when (kind.toInt()) {
      // Any nonzero kind becomes 1 in the copy.
      0 -> StatusCheckCoroutine(runner, input, spec, t, 0)
      else -> StatusCheckCoroutine(runner, input, spec, t, 1)
    }
  }

  override fun d(p1: Any?, p2: Any?): Any? {
    val h = p1 as h50
    val t = p2 as t30
    return when (kind.toInt()) {
      0 -> (o(t, h) as StatusCheckCoroutine).q(vx2.a)
      else -> (o(t, h) as StatusCheckCoroutine).q(vx2.a)
    }
  }
}
