/*
 * Keeps the suspended state of SkillRepository.collectSkillsToDevelopRatings between resumptions:
 * the step label, the last result and a flags word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendDispatchContinuation(
    val stateHolder: SkillRepository,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var stateHolderRef: SkillRepository? = null

    var label: Int = 0

    var result: Any? = null

    var resultFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // stores the raw result value, not a Result wrapper
        this.result = result.value
        resultFlags = resultFlags or Int.MIN_VALUE
        // Resumes by calling collectSkillsToDevelopRatings again on the same repository with this
        // object as its continuation.
        return stateHolder.collectSkillsToDevelopRatings(null, this)
    }
}
