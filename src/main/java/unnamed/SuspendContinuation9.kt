/*
 * Holds the suspended state of MediaUriHelper.copyUriToFile: holder, argument, result and label
 * keep its progress between suspensions, and resuming re-enters that method with this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that keeps the state of [MediaUriHelper.copyUriToFile] while it is suspended.
 */
class SuspendContinuation9(val owner: MediaUriHelper, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var holder: MediaUriHelper? = null
    var argument: MediaUriState.StateMachines? = null


    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit on label lets the re-entered call tell a resumption from a first
        // call.
        this.label = this.label or Int.MIN_VALUE
        val instance: MediaUriHelper = MediaUriHelper
        // The arguments are null because the resumed call takes its state from this continuation.
        return this.owner.copyUriToFile(null, null, null, null, null, this)
    }
}
