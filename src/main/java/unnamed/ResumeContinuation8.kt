/*
 * Subclasses the coroutine runtime's internal ContinuationImpl, which the file-level suppression
 * makes reachable, and carries fields that ChannelPagingSource.load uses as its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of ChannelPagingSource.load; resuming re-enters load with the stored result.
 */
class ResumeContinuation8(
    private val owner: ChannelPagingSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField
    var tempKey: ChannelPagingSource? = null

    @JvmField
    var index = 0

    @JvmField
    var count = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is stored and flags are changed before load re-runs, so load can read both on
        // re-entry.
        this.result = result
        flags = flags or Int.MIN_VALUE
        return owner.load(null, this)
    }
}
