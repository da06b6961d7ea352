/*
 * Coroutine body that acts on a WorkManager state. On SUCCEEDED it launches a repository sync in
 * the given scope and reports through a completion handler; on FAILED it calls onComplete with
 * false and null. Other states, including null, do nothing, and the body returns Unit.
 */
package unnamed

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.work.WorkInfo

class StatusCompletionCoroutine(
private val status: WorkInfo.State?,
private val scope: CoroutineScope,
private val onComplete: ((Boolean, String?) -> Unit)?,
private val repository: ScreenSyncRepository,
private val completionListener : PageState,
completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

/**
 * Builds a fresh instance with the same captured values, so each invocation runs with its own
 * coroutine state.
 */
override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
StatusCompletionCoroutine(status, scope, onComplete, repository, completionListener, completion as Continuation<Any?>)

/**
 * Starts the body directly with a successful Unit result; the incoming value is ignored.
 */
override fun invoke(value: Any?, completion: Any?): Any? =
(create(value, completion as Continuation<*>) as StatusCompletionCoroutine).invokeSuspend(Result.success(Unit))

override fun invokeSuspend(result: Result<Any?>): Any {
    // A failed resume result is rethrown before any status is handled.
    if (result.isFailure) {
        result.getOrThrow()
    }

    // Switch the execution flow based on the status.
    val onComplete = this.onComplete
    when (status) {
        WorkInfo.State.SUCCEEDED -> {
            // The sync runs in the caller's scope, and its completion, whether normal, failed or
            // cancelled, is passed to SyncCompletionHandler together with the listener and the
            // callback.
            scope.launch {  repository.sync() }
                .invokeOnCompletion(SyncCompletionHandler(completionListener ,onComplete))
        }
        WorkInfo.State.FAILED -> {
            // onComplete is optional, so a null callback leaves the failure unreported.
            onComplete?.invoke(false, null)
        }
        else -> {
            // Not relevant in this context.
        }
    }

    return Unit
}
}
