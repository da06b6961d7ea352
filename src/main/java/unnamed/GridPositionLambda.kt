/*
 * Lays out the host by shifting the incoming width and height values by fixed offsets,
 * constraining each with the stored timestamp, and passing an empty map and the given callback to
 * host.layout.
 */
package unnamed

import kotlin.jvm.functions.Function3

class GridPositionLambda(private val host: ReaderHost,
                         private val timestamp: Long,
                         private val offsetX: Int,
                         private val offsetY: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        val intOffset = (a as Number).toInt()
        val intOffset1 = (b as Number).toInt()
        val lastTimestamp = c as (Any?) -> Unit
        // For example, a = 100 with offsetX 8 gives 108 before the constraint; a and b must be
        // Numbers and c a one-argument function, or the casts throw.
        val offsetLeft = intOffset + offsetX
        val hConstraint = ConstraintsFactory.constrainWidth(offsetLeft, timestamp)
        val offsetTop = intOffset1 + offsetY
        val gConstraint = ConstraintsFactory.constrainHeight(offsetTop, timestamp)
        return host.layout(hConstraint, gConstraint, emptyMap(), lastTimestamp)
    }
}
