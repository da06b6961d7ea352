/*
 * Wraps an AdaptedFunction so that it equals any object implementing both FunctionEquality and
 * FunctionAdapter with an equal delegate, and hashes like its delegate.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class FunctionDelegateWrapper(val function: AdaptedFunction) : FunctionAdapters.FunctionEquality, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is FunctionAdapters.FunctionEquality && other is FunctionAdapter && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
