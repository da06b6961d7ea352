/*
 * Runs as a coroutine body that logs a download whose work ended as failed or cancelled. It
 * records the download method, the time since the training command was created, the user's portal,
 * the course title and the worker state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class DownloadFailureLogger(
    val viewModel: DownloadTrainingCommand,
    val downloadMethod: String,
    val workerState: String,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation),
    (CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * Each coroutine start gets a new instance that shares the captured values and uses the given
     * completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return DownloadFailureLogger(viewModel, downloadMethod, workerState, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as DownloadFailureLogger).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Whole seconds since createdAt, truncated. For example, 90,500 ms gives 90.
        val timeSpent =
            TimeUnit.MILLISECONDS.toSeconds(Date().time - viewModel.createdAt.time)
        // The message always ends with "File exists: NO", whatever the file's real state.
        viewModel.csodLogUtils.logMessage(
            StringBuilder()
                .append("Download workInfo.state is failed or cancelled. Training : \n")
                .append("downloadMethod : ")
                .append(downloadMethod)
                .append(" , Time Spent Since Start : ")
                .append(timeSpent)
                .append("\nportal : ")
                .append(viewModel.user.portalString)
                .append(", course : ")
                .append(viewModel.training.title)
                .append(" , worker state : ")
                .append(workerState)
                .append("\n")
                .append("\nFile exists: NO")
                .toString(),
        )
        // Never suspends, so it finishes on the first run.
        return Unit
    }
}
