/*
 * Wraps an ObserverHandler as an Observer of Any?, forwarding each changed value to the handler.
 */
package com.zalnovik.learning.observationChecklist.observationNotes.addNotes

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import unnamed.Observer
import unnamed.ObserverHandler

internal class ObserverFunctionAdapter(private val function: ObserverHandler) :
  Observer<Any?>,
  FunctionAdapter {

  override val functionDelegate: Function<*> = function

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  /**
   * Two adapters are equal when they wrap equal handlers, so one handler wrapped twice counts as
   * the same observer; hashCode uses that same delegate.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

  override fun hashCode(): Int = functionDelegate.hashCode()
}
