/*
 * Runs RefreshController.refresh as a suspend lambda over a CoroutineScope, written as an explicit
 * state machine. invoke builds a fresh instance through create and starts it with a success
 * result. invokeSuspend moves label from 0 to 1 before calling refresh. A later resume with label
 * 1 only rethrows any failure and then completes with Unit, and any other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class DelayedRefreshAction(
    val stateOwner: RefreshController,
    completion: Continuation<DelayedRefreshAction>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DelayedRefreshAction(stateOwner, completion as Continuation<DelayedRefreshAction>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as DelayedRefreshAction)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            label = 1
            // If refresh returns COROUTINE_SUSPENDED, that marker is passed up so the caller
            // suspends; resumption re-enters with label already 1.
            if (stateOwner.refresh(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
