/*
 * Holds the suspended state of OneShotSignal.awaitSignal and, when resumed, hands itself back to
 * that method so it can continue.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * ContinuationState to keep the state of awaitSignal.
 */
class ContinuationState5(
  private val owner: OneShotSignal,
  completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
  var resultContinuation: Continuation<Any?>? = null
  var label = 0
  var result: Any? = null
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the sign bit of label while keeping its lower bits intact.
    label = label or Int.MIN_VALUE
    return owner.awaitSignal(this);
  }
}
