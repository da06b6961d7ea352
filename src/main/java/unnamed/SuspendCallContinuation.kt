/*
 * Lets SmartCardDetailViewModel.fetchSmartCardDetail be re-entered on resume. invokeSuspend stores
 * the raw Result value, sets the top bit of label and calls the function again with fixed false,
 * null and null arguments and this object as its continuation. The file-level suppressions allow
 * reading the internal Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes SmartCardDetailViewModel.fetchSmartCardDetail after a suspension.
class SuspendCallContinuation(
    @JvmField val owner: SmartCardDetailViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var suspendCall: SmartCardDetailViewModel? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return SmartCardDetailViewModel.fetchSmartCardDetail(owner, false, null, null, this)
    }
}
