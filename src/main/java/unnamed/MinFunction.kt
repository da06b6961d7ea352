/*
 * Implements min as a two-argument Int function object, returning the smaller operand.
 */
package unnamed

import kotlin.math.min

object MinFunction : Function2<Int, Int, Int> {
    override fun invoke(op1: Int, op2: Int) = min(op1, op2)
}
