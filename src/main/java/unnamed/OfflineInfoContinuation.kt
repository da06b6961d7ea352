/*
 * A suspend-call frame for DownloadTrainingCommand.saveOfflineInformation. Its fields carry the
 * saved command, the offline information, the resumed value and the state label across
 * suspensions. When resumed, the frame restarts saveOfflineInformation with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.zalnovik.learning.models.TrainingOfflineInformation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OfflineInfoContinuation(
    command: DownloadTrainingCommand,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField
    var savedCommand: DownloadTrainingCommand? = null

    @JvmField
    var offlineInformation: TrainingOfflineInformation? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    val command: DownloadTrainingCommand = command

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw resumed value so the restarted body can read it; on failure this is
        // Result's internal failure holder.
        this.result = result.value
        // Flags the call as a resumption of this continuation.
        label = label or Int.MIN_VALUE
        // Calls saveOfflineInformation directly on the current thread with this frame. The call
        // returns COROUTINE_SUSPENDED if it suspends again, or otherwise its final value.
        return command::saveOfflineInformation.startCoroutineUninterceptedOrReturn(this)
    }
}
