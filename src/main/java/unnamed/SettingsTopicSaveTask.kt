/*
 * After a 200 ms pause, this navigates from the manage-topics screen to the topic details bottom
 * sheet on the main dispatcher. It passes the conversation id, an edit mode and the selected
 * topic's fields as arguments.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.BundleBuilder.createBundle

class SettingsTopicSaveTask(private val settingsHolder: ManageTopicsFragment) {

    suspend fun save() {
        // delay is cancellable, so cancelling during the wait skips navigation entirely.
        delay(200)

        withContext(Dispatchers.Main) {
            // Archiving is allowed only when more than one topic has isArchived false: two such
            // topics give EDIT_MODE_ALLOW_ARCHIVE, and one gives EDIT_MODE_NOT_ALLOW_ARCHIVE. With
            // no selected topic, the topic fields go in as null.
            settingsHolder.findNavController().navigate(
                R.id.action_checkInsSettingsFragment_to_topicDetailsBottomSheetDialogFragment,
                createBundle(
                    "conversationId" to settingsHolder.viewModel.conversationId,
                    "viewMode" to if (settingsHolder.viewModel.topics.value.filter { it.isArchived == false }.size > 1) "EDIT_MODE_ALLOW_ARCHIVE" else "EDIT_MODE_NOT_ALLOW_ARCHIVE",
                    "topicId" to settingsHolder.viewModel.selectedTopic?.id,
                    "topicTitle" to settingsHolder.viewModel.selectedTopic?.title,
                    "topicGuidance" to settingsHolder.viewModel.selectedTopic?.guidance,
                    "topicIsArchived" to settingsHolder.viewModel.selectedTopic?.isArchived,
                    "topicOrder" to settingsHolder.viewModel.selectedTopic?.order,
                    "topicVersion" to settingsHolder.viewModel.selectedTopic?.version,
                ),
                null
            )
        }
    }
}
