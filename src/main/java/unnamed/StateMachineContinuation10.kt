/*
 * Holds the suspension state for loadCompetencyItems. On resume it saves the result, sets the sign
 * bit of resultFlags, and calls the method again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation10(
    val owner: ObservationDetailsViewModel,
    completion: ContinuationImpl
) :
    ContinuationImpl(completion) {

    var cachedOwner: ObservationDetailsViewModel? = null
    var label = 0
    var result: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return owner.loadCompetencyItems(0, this)
    }

}
