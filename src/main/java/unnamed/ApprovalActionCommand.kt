/*
 * Wraps one approval action in shared bookkeeping: `execute` turns the repository's spinner on,
 * logs an attempt event, then launches `performAction` in `GlobalScope` on the main dispatcher. A
 * failure is logged and sent to `reportError`, and the spinner is turned off in every case.
 * Subclasses supply `performAction`, and `execute` never calls `logSuccess` itself.
 */
package unnamed

import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.Approval
import com.zalnovik.learning.repositories.ApprovalsActionRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Contains all the boilerplate for performing approval actions
 */
abstract class ApprovalActionCommand(
    val approvalActionType: ApprovalActionType,
    val approval: Approval,
    val approvalsActionRepository: ApprovalsActionRepository,
    val dispatcher: MainDispatcherProvider,
    val appAnalytics: AppAnalytics,
    val isFinalApproval: Boolean
) : AbstractSyncHandler() {

    override fun execute(appAnalytics: AppAnalytics) {
        approvalsActionRepository.showSpinner.postValue(true)

        val trainingTypeName = approval.trainingTypeName
        // The attempt event goes through the constructor's `appAnalytics`, not the `appAnalytics`
        // passed to this method.
        this.appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.APPROVAL_TRAINING_ATTEMPT, AmplitudeEventTracker().apply {
                putTrainingTypeProperties(
                    trainingTypeName,
                    approvalActionType,
                    isFinalApproval
                )        }
        )

        // `GlobalScope` is not tied to any lifecycle, so `execute` returns at once and the action
        // keeps running after the caller goes away.
        GlobalScope.launch(dispatcher.provideMainDispatcher()) {
            try {
                performAction()
            } catch (e: Exception) {
                Timber.d(e, "Something went wrong while performing actions on approval ${approval.id}")
                Timber.v(e.stackTrace.toString())
                reportError(this@ApprovalActionCommand, e)
            } finally {
                // Runs after success and after a caught exception, so the spinner is cleared
                // either way.
                approvalsActionRepository.showSpinner.postValue(false)
            }
        }
    }

    /**
     * Any exception thrown here ends up in `reportError` through `execute`.
     */
    abstract suspend fun performAction()

    fun logSuccess(trainingTypeName: String, approvalActionType: ApprovalActionType) {
        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.APPROVAL_TRAINING_SUCCESS, AmplitudeEventTracker().apply {
                putTrainingTypeProperties(
                    trainingTypeName,
                    approvalActionType,
                    isFinalApproval
                )        }
        )
    }

    companion object {

        /**
         * Logs the error twice: once as a command error keyed by command name, and once as a
         * training error event. That event's error type is always `INVALID_RESPONSE`, whatever the
         * exception was, and its details hold `e.toString()`.
         */
        public fun reportError(command: ApprovalActionCommand, e: Exception) {
            // When the exception has no message, `toString()` on the null yields the text "null".
            command.appAnalytics.logCommandError(command.getCommandName(), e.message.toString())
            Timber.d("command : ${command.getCommandName()} , error : ${e.message}")

            command.appAnalytics.logAmplitudeEventWithProperties(
                AppAnalytics.AmplitudeEventType.APPROVAL_TRAINING_ERROR,
                AmplitudeEventTracker().apply {
                    putTrainingTypeProperties(
                        command.approval.trainingTypeName,
                        command.approvalActionType,
                        command.isFinalApproval
                    )
                    putStringProperty(
                        AmplitudeEventTracker.AmplitudeProperty.ERROR_TYPE,
                        AmplitudeEventTracker.InvalidResponseType.INVALID_RESPONSE.value
                    )
                    putStringProperty(
                        AmplitudeEventTracker.AmplitudeProperty.ERROR_DETAILS,
                        e.toString()
                    )
                }
            )
        }

    }
}
