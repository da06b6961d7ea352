/*
 * Implements max as a two-argument Int function object, returning the larger operand.
 */
package unnamed

import kotlin.math.max

object MaxFunction : Function2<Int, Int, Int> {
    override fun invoke(op1: Int, op2: Int) = max(op1, op2)
}
