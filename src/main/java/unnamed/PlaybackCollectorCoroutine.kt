/*
 * Reads input from hq2 in one of two variants set by the constructor. Variant 0 loops over results
 * of hq.a(zw1.Main) and, for those whose first entry has i == 2, launches InputOwnerCoroutine in
 * the stored scope on type 4 or dismisses the InputOwner on type 5. Variant 1 awaits gr2.b(hq),
 * calls a() on it, then sets the deck's channel in the first holder's KeyValue to 0.0 when the
 * second holder's flag is true, else 1.0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaybackCollectorCoroutine : suspend (hq2) -> Unit {
    val caseIndex: Byte
    var mode: Enum<*>? = null
    val first: Any?
    val second: Any?

    constructor(scope: CoroutineScope, inputOwner: InputOwner) {
        this.caseIndex = 0
        this.first = scope
        this.second = inputOwner
    }

    constructor(deck: Deck, first: cl1, second: cl1) {
        this.caseIndex = 1
        this.mode = deck
        this.first = first
        this.second = second
    }

    override suspend fun invoke(p1: hq2) {
        when (caseIndex.toInt()) {
            0 -> collectFirst(p1)
            else -> collectSecond(p1)
        }
    }

    suspend fun collectFirst(hq: hq2) {
        val ju = second as InputOwner
        val zw = zw1.Main
        // There is no break, so this runs until an exception or cancellation escapes.
        while (true) {
            val xw = hq.a(zw)
            if (xw.a[0].i == 2) {
                val d = xw.d
                // 4 and 5 are the pointer enter and exit event types
                if (d == 4) {
                    (first as CoroutineScope).launch(block = InputOwnerCoroutine(ju, null, 2.toByte()))
                } else if (d == 5) {
                    ju.dismiss()
                }
            }
        }
    }

    suspend fun collectSecond(hq: hq2) {
        val down = gr2.b(hq)
        down.a()
        val value = (first as cl1).value as KeyValue
        val deck = mode as Deck
        value.update(DeckUtils.channelOf(deck), if ((second as cl1).value as Boolean) 0.0f else 1.0f, true, null)
    }
}
