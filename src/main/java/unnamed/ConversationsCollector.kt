/*
 * Watches the repository's record for one user and republishes the conversations the viewing user
 * may see into the view model's localizationState. The class is a suspend function object, so a
 * caller launches it with a scope. Each emitted user model is filtered to conversations whose
 * participant entry for the current user has "View" access, then sorted by the comparator below.
 * collectLatest cancels an unfinished block when a newer user value arrives.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class ConversationsCollector(val viewModel: CheckInsViewModel, val userId: Long): suspend (CoroutineScope) -> Unit  {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.observeUser(userId).collectLatest { checkInsUserModel ->
            // Only conversations the current user may view, newest activity first
            val sharedConversations = checkInsUserModel?.sharedConversations?.filter { conversation ->
                conversation.participantData?.get(viewModel.user.id.toString())?.access == "View"
            }?.sortedWith(SharedConversationsFilter.ActivityDateComparator())

            viewModel.localizationState.apply {
                // A null user model, no shared conversations, or none with View access all publish
                // a state carrying only the localization.
                if (sharedConversations.isNullOrEmpty()) {
                    update { SharedCheckInsUIState(localization = viewModel.localization) }
                    return@apply
                }
                update {
                    SharedCheckInsUIState(false, sharedConversations.toMutableList(), viewModel.localization)
                }
            }
        }
    }
}

private object SharedConversationsFilter {
    // Orders by last activity date, most recent first
    class ActivityDateComparator : Comparator<ConversationModel> {
        override fun compare(model1: ConversationModel, model2: ConversationModel): Int {
            // compareValues ranks null below any date, so with the arguments swapped,
            // conversations without a last activity date sort last.
            return compareValues(model2.lastActivityDateUtc, model1.lastActivityDateUtc)
        }
    }
}
