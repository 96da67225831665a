/*
 * Maps each input through the FloatMapping in source and adds it to total; source must be set
 * first.
 */
package unnamed

import java.io.Serializable

class FloatAccumulator {
    var count: Int = 0
    var total: Float = 0f
    var source: Serializable? = null

    suspend fun accumulate(f: Float): Any {
        val c = source as FloatMapping
        val f1 = f
        val o = c(f1)
        val floatValue = (o as Number).toFloat()
        total += floatValue
        return Unit
    }
}
