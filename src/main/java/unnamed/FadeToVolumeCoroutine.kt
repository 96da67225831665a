/*
 * Moves the controller's value S to targetVolume, with kind picking one of two variants by
 * constructor. Both return at once when zb0.c finds S already equal to the target; otherwise a
 * non-animated call sets it through j.d(zb0.a(f)) and an animated call goes through ue0.a with
 * effect. Variant 0 picks the a21 for ue0.a from the current S (ky1(0L) at 0, wv0 when equal to
 * wk1.a, else null), while variant 1 reads it from a cl1 holder.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FadeToVolumeCoroutine : suspend (CoroutineScope) -> Any {
    val kind: Byte
    val controller: j9
    val targetVolume: Float
    val animated: Boolean
    val effect: a21?
    val target: Any?

    constructor(j: j9, f: Float, z: Boolean, wk1: wk, a: a21?) {
        kind = 0
        controller = j
        targetVolume = f
        animated = z
        target = wk1
        effect = a
    }

    constructor(j: j9, f: Float, z: Boolean, a: a21?, cl: cl1) {
        kind = 1
        controller = j
        targetVolume = f
        animated = z
        effect = a
        target = cl
    }

    override suspend fun invoke(scope: CoroutineScope): Any {
        return when (kind.toInt()) {
            0 -> run()
            else -> runCase1()
        }
    }

    suspend fun run(): Any {
        val j = controller
        val f = targetVolume
        val wk1 = target as wk
        var a1: a21? = null
        if (!zb0.c((j.e.value as zb0).S, f)) {
            if (!animated) {
                val zb = zb0.a(f)
                j.d(zb)
            } else {
                val f1 = (j.e.value as zb0).S
                if (zb0.c(f1, 0.0f)) {
                    a1 = ky1(0L)
                } else if (zb0.c(f1, wk1.a)) {
                    a1 = wv0()
                } else if (zb0.c(f1, 0.0f)) {
                    a1 = ok0()
                }
                ue0.a(j, f, a1, effect)
            }
        }
        return Unit
    }

    suspend fun runCase1(): Any {
        val j = controller
        val f = targetVolume
        val cl = target as cl1
        if (zb0.c((j.e.value as zb0).S, f)) {
            return Unit
        }
        if (!animated) {
            val zb = zb0.a(f)
            j.d(zb)
        } else {
            val value = cl.value as a21?
            ue0.a(j, f, value, effect)
        }
        // Written after every change, animated or not, so the next animated run passes this effect
        // to ue0.a.
        cl.value = effect
        return Unit
    }
}
