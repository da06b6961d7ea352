/*
 * Continuation frame for SkillsDashboardViewModel.collectDeclaredRatings. It holds the owner, a
 * saved-owner slot, the last result and the label. On resumption it stores the result and calls
 * that function again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerMContinuation(val owner: SkillsDashboardViewModel, completion: ContinuationImpl) : ContinuationImpl(completion) {

    var savedOwner: SkillsDashboardViewModel? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption.
        this.label = this.label or Int.MIN_VALUE
        return SkillsDashboardViewModel.collectDeclaredRatings(this.owner, this)
    }
}
