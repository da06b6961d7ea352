/*
 * Resume state for SkillsViewModel.collectUserProficiencies: each invokeSuspend records the
 * result, sets the sign bit of resumeLabel and calls that function again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectUserProficienciesContinuation(
    val owner: SkillsViewModel,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var ownerRef: SkillsViewModel? = null
    var result: Any? = null
    var resumeLabel: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resumeLabel = this.resumeLabel or Integer.MIN_VALUE
        return owner.collectUserProficiencies(this)
    }
}
