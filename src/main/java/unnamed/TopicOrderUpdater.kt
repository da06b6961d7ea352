/*
 * A suspend block that, after a short pause, navigates from the topics settings fragment to the
 * topic details bottom sheet in restore mode. It reads the conversation id and the selected
 * topic's fields from the fragment's view model. It packs them into the navigation arguments
 * together with the given topic list, wrapped in an UpdateTopicOrderRequest.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest.Topic
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

public class TopicOrderUpdater(
    private val settings: ManageTopicsFragment,
    private val topicList: ArrayList<Topic>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The 200 ms pause is cancellable, so if the coroutine is cancelled here, no navigation
        // happens.
        delay(200L) // 200 Milliseconds
        // Navigation has to run on the main thread, so this switches to Dispatchers.Main whatever
        // dispatcher the caller is using.
        withContext(Dispatchers.Main) {
            NavHostFragment.findNavController(settings)
                .navigate(
                    R.id.action_checkInsSettingsFragment_to_topicDetailsBottomSheetDialogFragment,
                    BundleBuilder.createBundle(
                        "conversationId" to settings.viewModel.conversationId,
                        "viewMode" to "RESTORE_MODE",
                        "topicId" to settings.viewModel.selectedTopic?.id,
                        "topicTitle" to settings.viewModel.selectedTopic?.title,
                        "topicGuidance" to settings.viewModel.selectedTopic?.guidance,
                        "topicIsArchived" to settings.viewModel.selectedTopic?.isArchived,
                        "topicOrder" to settings.viewModel.selectedTopic?.order,
                        "topicVersion" to settings.viewModel.selectedTopic?.version,
                        "activeTopicList" to UpdateTopicOrderRequest(topicList)
                    ),
                    null
                )
        }
    }
}
