/*
 * Handles a click on a training action that needs a reason. It reads the chosen reason and comment
 * from the fragment's view model, builds a withdraw or exemption request body, and executes the
 * command the training command factory returns, passing it the app analytics. After either branch,
 * or for any other action id, it starts observing the view model's meta live data on the
 * fragment's view lifecycle.
 */
package unnamed

import timber.log.Timber

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.common.RequestExemptionReasonBody
import com.zalnovik.learning.models.common.WithdrawActionBody

class TrainingActionWithReasonClickListener(
    private val fragment: TrainingActionsWithReasonsFragment,
    private val action: TrainingAction,
) : View.OnClickListener {
    /**
     * Created on first use and then reused. Repeated clicks hand LiveData the same observer, which
     * it does not add twice for the same owner.
     */
    private val metaObserver by lazy { Observer(TrainingMetaObserver(fragment)) }

    override fun onClick(view: View?) {
        with(fragment) {
            val reason = trainingActionsWithReasonsViewModel.actionReasonLiveData.value
            when (action.actionId) {
                ActionType.Withdraw.value -> {
                    // Withdraw needs only a selected reason; the comment may be null.
                    reason?.let {
                        val comment = trainingActionsWithReasonsViewModel.guidanceLiveData.value
                        val data = WithdrawActionBody(
                            reasonId = it.reasonId,
                            reason = it.reasonText,
                            comment = comment,
                        )
                        // The cast throws if the fragment's activity is not a BaseSessionActivity.
                        // A null command from the factory means nothing is executed.
                        TrainingCommandFactory.createCommand(
                            tv = trainingActionsWithReasonsViewModel.commandFactory,
                            training = trainingActionsWithReasonsViewModel.training,
                            action = action,
                            baseSessionActivity = activity as BaseSessionActivity,
                            curriculumEventMetaData = trainingActionsWithReasonsViewModel.metaData,
                            parentName = trainingActionsWithReasonsViewModel.parentName,
                            withdrawActionBody = data,
                        )?.execute(trainingActionsWithReasonsViewModel.appAnalytics)
                    }
                }

                ActionType.RequestExemption.value -> {
                    val comment = trainingActionsWithReasonsViewModel.guidanceLiveData.value
                    // Exemption needs both a reason and a comment; if either is missing, nothing
                    // is sent.
                    if (comment != null && reason != null) {
                        val data = RequestExemptionReasonBody(
                            reasonId = reason.reasonId,
                            reason = reason.reasonText,
                            comment = comment,
                        )
                        TrainingCommandFactory.createCommand(
                            tv = trainingActionsWithReasonsViewModel.commandFactory,
                            training = trainingActionsWithReasonsViewModel.training,
                            action = action,
                            baseSessionActivity = activity as BaseSessionActivity,
                            curriculumEventMetaData = trainingActionsWithReasonsViewModel.metaData,
                            parentName = trainingActionsWithReasonsViewModel.parentName,
                            requestExemptionReasonBody = data,
                        )?.execute(trainingActionsWithReasonsViewModel.appAnalytics)
                        Timber.d("ILT debug command executed")
                    }
                }
            }
            // Runs on every click, whatever the action. When the meta live data is null, no
            // observation starts.
            trainingActionsWithReasonsViewModel.metaLiveData?.observe(
                viewLifecycleOwner, metaObserver
            )
        }
    }
}
