/*
 * Wraps a TaskStatusHandler as a ChangeObserver that forwards each changed value to it. Equality
 * and hashCode use the wrapped function, so two adapters over one handler compare equal.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
  val function: TaskStatusHandler,
) : ChangeObserver, FunctionAdapter {

  override fun equals(other: Any?): Boolean =
    if (other is ChangeObserver && other is FunctionAdapter)
      getFunctionDelegate() == other.getFunctionDelegate()
    else
      false

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
