/*
 * Wraps a MultiKindLambda as a FunctionAdapter, so equality and hashing follow the wrapped lambda.
 */
package unnamed

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionAdapterWrapper(private val function: MultiKindLambda) :
    FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal only when they hold equal lambdas.
        val isEqual = other is FunctionAdapterWrapper && other is FunctionAdapter &&
                function == other.functionDelegate
        return isEqual
    }

    override fun hashCode(): Int = function.hashCode()
}
