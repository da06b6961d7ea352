/*
 * Continuation that records each resumption result, flags the sign bit of label and re-enters the
 * delegate state's execute with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationWrapper(
    private val delegate: StateMachines.State,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    var previousStep: StateMachines.State? = null
    var currentStep: StateMachines.State? = null
    var label: Int = 0
    var result: Result<Any?>? = null

    // Resumes by re-entering the delegate with this continuation
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR keeps the low bits and sets the sign bit, so a label of 1 becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return this.delegate.execute(this)
    }

}
