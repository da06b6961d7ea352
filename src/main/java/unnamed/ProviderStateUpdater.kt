@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ProviderStateUpdater(
    val viewModel: LearningProvidersViewModel,
    val providerId: String,
    val providerType: String,
    continuation: Continuation<ProviderStateUpdater>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Each launch gets its own instance with the same captured arguments and the new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProviderStateUpdater(
            viewModel,
            providerId,
            providerType,
            completion as Continuation<ProviderStateUpdater>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ProviderStateUpdater)
            .invokeSuspend(Result.success(Unit))
    }

    /**
     * There is no suspension point, so no label is kept. getOrThrow rethrows a failed start. The
     * retry loop replaces whatever state is current with a fresh ProviderState for this id and
     * type.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val currentStateFlow = this.viewModel.providerState
        do {
            val currentState = currentStateFlow.value
        } while (!currentStateFlow.compareAndSet(currentState, ProviderState(this.providerId, null, this.providerType, 10)))
        return Unit
    }
}
