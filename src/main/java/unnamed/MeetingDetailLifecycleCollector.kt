/*
 * Keeps the meeting detail screen in step with the view model's conversation state while the
 * fragment is at least STARTED. Each non-null conversation fills in the title, the localized
 * frequency and both participant avatars. It then works out whether the conversation is archived
 * and whether the current user only has read access. Those two flags decide the menu provider that
 * is registered and which banners, buttons and labels show. Null emissions leave the screen
 * unchanged.
 */
package unnamed

import androidx.core.view.MenuHost
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import kotlinx.coroutines.flow.collectLatest

class MeetingDetailLifecycleCollector(
    private val fragment: MeetingDetailFragment,
) {

    suspend fun collect() {
        // repeatOnLifecycle restarts the block each time the lifecycle reaches STARTED and cancels
        // it when the lifecycle drops below. collectLatest drops work on an older conversation
        // when a newer one arrives.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.meetingViewModel.conversationState.collectLatest { conversationResource ->
                if (conversationResource == null) return@collectLatest
                val binding = fragment.binding
                val conversation = conversationResource
                val user1 = conversation.user1.target
                val user2 = conversation.user2.target
                binding.let {
                    it.titleText.text = conversation.title
                    // An unknown frequency maps to an empty key, and a missing localization or key
                    // gives an empty label.
                    it.frequencyText.text = fragment.meetingViewModel.localization?.items?.get(
                        when (conversation.frequency) {
                            ConversationFrequency.AS_NEEDED -> "Perf.Check-Ins.conversationFequencyAsNeeded"
                            ConversationFrequency.WEEKLY -> "Perf.Check-Ins.conversationFequencyWeekly"
                            ConversationFrequency.BIWEEKLY -> "Perf.Check-Ins.conversationFequencyBiweekly"
                            ConversationFrequency.MONTHLY -> "Perf.Check-Ins.conversationFequencyMonthly"
                            ConversationFrequency.QUARTERLY -> "Perf.Check-Ins.conversationFequencyQuarterly"
                            else -> ""
                        },
                    ) ?: ""

                    loadParticipantAvatar(
                        fragment,
                        user1,
                        binding.userTitleIcon1,
                        fragment.meetingViewModel.user,
                        fragment.meetingViewModel.imageLoader,
                    )
                    loadParticipantAvatar(
                        fragment,
                        user2,
                        binding.userTitleIcon2,
                        fragment.meetingViewModel.user,
                        fragment.meetingViewModel.imageLoader,
                    )
                }
                // A null archive flag counts as not archived.
                val isArchived = conversation.isArchived ?: false
                // A participant with "View" access only reads the check-in
                val isCoachee =
                    conversation.participantData?.get(fragment.meetingViewModel.user.id.toString())?.access == "View"
                // The provider is bound to the view lifecycle owner, so it is active only while
                // RESUMED and is removed once the view is destroyed.
                if (!shouldSkipMenu(fragment)) {
                    (fragment.requireActivity() as MenuHost).addMenuProvider(
                        MeetingMenuProvider(
                            isArchived,
                            isCoachee,
                            fragment,
                        ),
                        fragment.viewLifecycleOwner,
                        Lifecycle.State.RESUMED,
                    )
                }
                // Read-only or archived conversations show the info view. The notes button becomes
                // invisible rather than gone, so it keeps its layout space.
                binding.checkInInfoView.isVisible = isCoachee || conversation.isArchived == true
                binding.personalNotesButton.isInvisible = isCoachee || conversation.isArchived == true
                // For read-only users the restore button is removed and the banner gets both full
                // names as format arguments. A missing banner string sets the text to null.
                if (isCoachee) {
                    binding.restoreCheckInButton.gone()
                    binding.readOnlyInfoText.text = fragment.meetingViewModel.localization?.items?.get(
                        "Perf.Check-Ins.NotesPanel.readOnlyInfoBannerText",
                    )?.format("${user1.firstName} ${user1.lastName}", "${user2.firstName} ${user2.lastName}")
                }
                binding.let {
                    // A read-only user sees both first names joined by the localized "and". Anyone
                    // else sees the second participant's full name after the label.
                    it.sharedByText.text =
                        "${fragment.meetingViewModel.localization?.items?.get("Perf.Check-Ins.Components.SharedBy.label") ?: ""} ${
                            if (isCoachee) "${user1.firstName} ${fragment.getString(
                                R.string.and,
                            )} ${user2.firstName}"
                            else "${user2.firstName} ${user2.lastName}"
                        }"
                }
            }
        }
    }
}
