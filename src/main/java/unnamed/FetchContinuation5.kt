/*
 * Resumes DelayedJobRunner.fetch: when the awaited call completes, invokeSuspend stores the result
 * and re-enters fetch with this object, whose label and fields carry fetch's position and locals
 * across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Keeps the suspended state of DelayedJobRunner.fetch between resumptions.
class FetchContinuation5(@JvmField val owner: DelayedJobRunner, continuation: ContinuationImpl?) :
  ContinuationImpl(continuation) {
  var value: Result<Any?> = Result.success(null)

  @JvmField
  var label = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    value = result
    // Setting the sign bit flags a resumption while the lower bits keep the state number.
    label = label or Int.MIN_VALUE

    return DelayedJobRunner.fetch(owner, null, this)
  }

  /**
   * Saved locals, read back when fetch resumes at the matching label.
   */
  @JvmField var guestWorker: DelayedJobRunner? = null
  @JvmField var job: CoroutineScope? = null
  @JvmField var item: Ref.ObjectRef<Any?>? = null
  @JvmField var mergedIdentityWorker: Ref.ObjectRef<Any?>? = null
  @JvmField var budgetItem: Ref.ObjectRef<Any?>? = null
  @JvmField var total: MutableMap<Any?, Any?>? = null
  @JvmField var langKey: LanguageKey? = null
  @JvmField var token: TokenEntry? = null
  @JvmField var charptr: Long = 0
}
