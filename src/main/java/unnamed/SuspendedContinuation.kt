/*
 * Continuation that resumes a suspended GestureDetection.awaitPointerEventScope call. On resume it
 * stores the result value and sets label's sign bit while keeping its low bits. Then it calls that
 * function again, passing itself so the call can pick up its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendedContinuation : ContinuationImpl {
  public var owner: GestureScope? = null

  public var result: Any? = null

  public var label: Int = 0

  // The no-argument constructor always fails.
  public constructor() : super(null) {
    throw NullPointerException()
  }

  public constructor(context: Continuation<Any?>?) : super(context)

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.label = this.label or Integer.MIN_VALUE
    return GestureDetection.awaitPointerEventScope(null, this)
  }
}
