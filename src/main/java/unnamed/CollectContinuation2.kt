/*
 * Stores a resume result and calls flow.l again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator

// Continuation for the suspending l() call of androidx.compose.ui.platform.c
class CollectContinuation2(
    @JvmField val flow: androidx.compose.ui.platform.c,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var owner: androidx.compose.ui.platform.c? = null
    @JvmField var result: Result<Any?>? = null
    @JvmField var collector: ListBuilder? = null
    @JvmField var channelIterator: ChannelIterator<Any?>? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and leaves the lower bits unchanged; e.g.
        // label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return flow.l(this)
    }
}
