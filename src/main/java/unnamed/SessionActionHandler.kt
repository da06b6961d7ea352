/*
 * Handles a clicked item, with the host fragment cast to the type each mode expects. Mode 0
 * navigates from an archived check-in list to a more-options screen with the conversation id and
 * the view model's localization. Otherwise a training action's id picks the step. Selecting a
 * session opens the event-details graph through the main activity's nav host. A withdrawal or
 * exemption request fills a TrainingDetailViewModel and opens the select-reasons screen.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.ilt.SessionDetailsFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.checkIns.ConversationModel

// Mode 0 opens the options of an archived check-in, any other mode handles a session training action.
class SessionActionHandler(
    private val host: Fragment,
    private val actionType: Int
) : Function1<Any?, Unit> {
    override fun invoke(action: Any?) {
        when (actionType) {
            0 -> {
                val conversation = action as ConversationModel
                // A conversation with a null id does nothing.
                conversation.id?.let { conversationId ->
                    val c = host as ArchivedCheckInsFragment
                    val localization = c.viewModel.localization
                    val navAction =
                        ArchivedCheckinsListFragmentDirections.ActionArchivedCheckinsListToMoreOptions(
                            conversationId, localization
                        )
                    NavigationUtils.findNavController(c).navigate(navAction)
                }
            }
            else -> {
                val trainingAction = action as TrainingAction
                val c = host as SessionDetailsFragment
                when (trainingAction.actionId) {
                    ActionType.SelectSession.value -> {
                        val sessionLoId = c.navArgs.sessionLoId
                        val actionUrl = trainingAction.actionUrl
                        // The bundle carries the session id from this screen's nav args and the
                        // clicked action's URL.
                        val source = BundleBuilder.createBundle(
                            "trainingLoId" to "",
                            "sessionLoId" to sessionLoId,
                            "selectSessionActionUrl" to actionUrl
                        )
                        val activity = c.activity
                        // Navigation uses the activity's navHost controller, not this fragment's
                        // own, and the cast fails if the activity is absent or is not a
                        // MainActivity.
                        NavigationHelper.getNavController(activity as MainActivity, R.id.navHost)
                            .navigate(R.id.graphEventDetails, source, null)
                    }
                    ActionType.Withdraw.value, ActionType.RequestExemption.value -> {
                        // Nothing happens when no training is loaded, and action ids that match
                        // neither branch are also ignored.
                        c.viewModel.training?.let { training ->
                            val viewModel = c.tertiaryViewModel.value as TrainingDetailViewModel
                            // The training, the clicked action, metadata, title and live metadata
                            // are copied into the detail view model, and guidance is cleared, all
                            // before navigate is called.
                            viewModel.training = training
                            viewModel.trainingAction = trainingAction
                            viewModel.metaData = c.viewModel.metaData
                            viewModel.setSelectedOption(c.detailsTitle)
                            viewModel.guidanceLiveData.value = ""
                            viewModel.metaLiveData = c.viewModel.metaLive
                            val args = BundleBuilder.createBundle(
                                "CALLER_GRAPH_ID" to R.id.graphSessionDetails
                            )
                            NavigationUtils.findNavController(c)
                                .navigate(
                                    R.id.showTranscriptActionSelectReasonsScreen,
                                    args,
                                    null
                                )
                        }
                    }
                }
            }
        }
    }
}
