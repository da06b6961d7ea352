/*
 * Receives a list of conversations, keeps those the current user can fully use, orders them newest
 * meeting first, and publishes the result to the view model's selected UI state.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import kotlinx.coroutines.flow.update

class ConversationListCollector(
    val viewModel: CheckInsViewModel,
) : suspend (List<ConversationModel>?) -> Unit {
    override suspend fun invoke(conversations: List<ConversationModel>?) {
        // A conversation is kept only if the user's id string is a participant key with access
        // "FullAccess" and isArchived is exactly false, so a null isArchived drops it; a null
        // input list stays null.
        val sorted =
            conversations?.filter {
                it.participantData?.containsKey(viewModel.user.id.toString()) == true &&
                    it.participantData?.get(viewModel.user.id.toString())?.access == "FullAccess" &&
                    it.isArchived == false
            }?.sortedWith(LastMeetingDateComparator())

        // A null list and an empty one both give EmptyState, so a list whose every conversation is
        // filtered out looks the same as no data.
        viewModel.selectedState.update {
            if (sorted.isNullOrEmpty()) {
                CheckInsUiState.EmptyState(viewModel.localization)
            } else {
                CheckInsUiState.SuccessState(sorted, viewModel.localization)
            }
        }
    }

    /**
     * Arguments are swapped into compareValues, giving descending lastMeetingDate order; a null
     * date compares lowest, so it sorts last.
     */
    class LastMeetingDateComparator : Comparator<ConversationModel> {
        override fun compare(
            conversationModel1: ConversationModel,
            conversationModel2: ConversationModel,
        ) = compareValues(conversationModel2.lastMeetingDate, conversationModel1.lastMeetingDate)
    }
}
