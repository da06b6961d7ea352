/*
 * Continuation for submitValidation: each resume records the value in lastResult, sets label's
 * sign bit and re-enters outer.submitValidation with null, null, false and itself. The other
 * fields are not touched here and are left for that call to read and write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReloadContinuation(
    val outer: ObservationDetailsViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var loadedOwner: ObservationDetailsViewModel? = null
    var result: Any? = null
    var cursor: String? = null
    var hasMore: Boolean = false
    var lastResult: Result<Any?> = Result.success(null)
    var label: Int = 0

    /** Resumes [ObservationDetailsViewModel.submitValidation] with this continuation. */
    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.lastResult = value
        this.label = this.label or Int.MIN_VALUE
        return outer.submitValidation(null, null, false, this)
    }
}
