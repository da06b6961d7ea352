/*
 * Three suspending lambdas that together show the delete-conversation alert of a
 * ParticipantCheckInsFragment. LoadStateCollector runs DeleteAlertCollector through
 * LifecycleRepeater.repeatOnLifecycle with STARTED. DeleteAlertCollector collects
 * viewModel.deleteAlertState with collectLatest, and each emitted value reaches a
 * DeleteAlertHandler. The handler shows the dialog for true and sets the state back to false. The
 * first two keep a label, 0 when starting and 1 when resumed after their one suspension; any other
 * label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.zalnovik.learning.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Repeats [DeleteAlertCollector] while the fragment is at least started.
 */
class LoadStateCollector(
    @JvmField val fragment: ParticipantCheckInsFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0

    /**
     * Each invocation gets a new copy, so every run starts with its own label at 0; the value
     * argument is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadStateCollector(fragment, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as LoadStateCollector)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val state = LifecycleTracker.State.STARTED
                val block = DeleteAlertCollector(fragment, null)
                // label is set before the call, so that a resume after suspension enters branch 1.
                label = 1
                // If repeatOnLifecycle suspends, COROUTINE_SUSPENDED goes back to the caller and
                // this object resumes later with label 1. Otherwise the call has finished and the
                // code falls through to return Unit.
                if (LifecycleRepeater.repeatOnLifecycle(fragment, state, block, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // On resume, only a failure from repeatOnLifecycle is rethrown; no work is left.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

/**
 * Collects the latest delete-alert state of the fragment's view model.
 */
class DeleteAlertCollector(
    @JvmField val fragment: ParticipantCheckInsFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DeleteAlertCollector(fragment, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as DeleteAlertCollector)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // A new DeleteAlertHandler serves as the action. collectLatest passes each emitted
                // value to its invoke and cancels a handler still running when a newer value
                // arrives.
                val deleteAlertState = fragment.viewModel.deleteAlertState
                val handler = DeleteAlertHandler(fragment, null)
                label = 1
                // Calls the suspending collectLatest with this continuation
                val collectLatest = Flow<Any?>::collectLatest as (Any?, Any?, Any?) -> Any?
                if (collectLatest(deleteAlertState, handler, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // On resume, only a failure from collectLatest is rethrown; collection has ended.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

/**
 * Shows the delete-conversation alert and resets the alert state.
 */
class DeleteAlertHandler(
    @JvmField val fragment: ParticipantCheckInsFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The emitted value this copy handles; it is set only in create.
     */
    @JvmField var shouldShowDialog = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val handler = DeleteAlertHandler(fragment, completion as Continuation<Any?>)
        // The value must be a Boolean, or the cast throws ClassCastException.
        handler.shouldShowDialog = value as Boolean
        return handler as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val flag = value as Boolean
        return (create(flag, completion as Continuation<*>) as DeleteAlertHandler)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // False values do nothing, including the false this handler writes back below.
        if (shouldShowDialog) {
            // With no context, no dialog is shown, but the state is still reset below.
            fragment.context?.let {
                val dialogLauncher = fragment.viewModel.dialogLauncher
                // A missing localization or key gives an empty title or message instead of null.
                val internationalLabel = fragment.viewModel.checkInsLocalization?.items
                    ?.get("Perf.Check-Ins.UsersView.deleteConversation.title") ?: ""
                val message = fragment.viewModel.checkInsLocalization?.items
                    ?.get("Perf.Check-Ins.UsersView.deleteConversation.description") ?: ""
                dialogLauncher.showReminder(it, internationalLabel, message, R.string.alert_ok)
            }

            // Retries with a new read of deleteAlertState until StateFlowUpdates.compareAndSet
            // reports success, leaving the state false.
            val deleteAlertState = fragment.viewModel.deleteAlertState
            var current: Any?
            do {
                current = deleteAlertState.value
            } while (!StateFlowUpdates.compareAndSet(current as Boolean, false, deleteAlertState, current))
        }
        return Unit
    }
}
