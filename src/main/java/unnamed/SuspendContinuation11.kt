/*
 * Continuation for AnchoredDragState.anchoredDrag. On resumption it stores the result, sets the
 * sign bit of label, and calls anchoredDrag again with null arguments and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation11(
  @JvmField
  val `this$0`: AnchoredDragState<Any?>,
  continuation: Continuation<Any?>?
): ContinuationImpl(continuation) {
  @JvmField
  var `L$0`: AnchoredDragState<*>? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  override fun invokeSuspend(obj: Result<Any?>): Any? {
    result = obj
    label = label or Integer.MIN_VALUE
    return `this$0`.anchoredDrag(null, null, this)
  }
}
