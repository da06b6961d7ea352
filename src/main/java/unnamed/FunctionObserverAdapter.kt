/*
 * Adapts an ObserverFunction to a LiveData Observer that passes each changed value to it.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter<T>(private val function: ObserverFunction) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equal to any Observer that is also a FunctionAdapter wrapping an equal function, and
        // hashCode agrees with this.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override val functionDelegate: Function<*>
        get() = function
}
