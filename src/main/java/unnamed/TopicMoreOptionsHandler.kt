/*
 * Opens the topic more-options sheet after recording the tapped topic as the view model's selected
 * topic.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import com.zalnovik.learning.models.checkIns.Topic
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import unnamed.BundleBuilder.createBundle

class TopicMoreOptionsHandler(
    private val fragment: ManageTopicsFragment,
) : (Topic) -> Unit {
    override fun invoke(topic: Topic) {
        fragment.viewModel.selectedTopic = topic
        // Only true selects the restore label; false or null selects the edit label. A missing
        // localization makes optionTitle null.
        val optionTitle = if (topic.isArchived == true) {
            fragment.viewModel.getLocalization()?.items?.get("Perf.Check-Ins.ParticipantPage.ArchivedListItem.restoreCheckInLabel")
        } else {
            fragment.viewModel.getLocalization()?.items?.get("Perf.Check-Ins.ConversationSettings.editButtonText")
        }
        findNavController(fragment).navigate(R.id.checkInsSettingsFragment_to_topicsMoreOptionsBottomSheetFragment, createBundle("title" to fragment.getString(R.string.manage_topics), "optionTitle" to optionTitle, "isArchive" to topic.isArchived), null)
    }
}
