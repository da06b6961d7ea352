/*
 * Adapts a function to ChangeObserver, forwarding each change to it. Equality and hash come from
 * the wrapped function, so two adapters of one function compare equal.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class ChangeFunctionObserver(val function: (Any?) -> Unit) : ChangeObserver<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun equals(other: Any?) =
        if (other is ChangeObserver<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
}
