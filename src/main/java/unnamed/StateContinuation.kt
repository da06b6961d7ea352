@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation<S>(
    @JvmField val owner: StatusErrorMapper,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`.getOrThrow()
    // Setting the sign bit marks a resumed call, so toApiResult continues from label.
    this.label = this.label or Integer.MIN_VALUE
    return owner.toApiResult(null, this)
  }

}
