/*
 * Continuation frame for SkillsDashboardViewModel.collectLocalization, with savedViewModel holding
 * the view model while the call is suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeSuspendContinuation(
    @JvmField val viewModel: SkillsDashboardViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var savedViewModel: SkillsDashboardViewModel? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * On resume it stores the result value, sets the sign bit of label and calls
     * collectLocalization again with this frame as its continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return SkillsDashboardViewModel.collectLocalization(viewModel, this)
    }
}
