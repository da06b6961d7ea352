/*
 * Resets the archive state to empty, then collects the user's conversations and publishes the
 * archived ones where the view model's user has FullAccess, newest activity first. collectLatest
 * cancels unfinished handling when a newer list arrives, and the call suspends for as long as the
 * flow keeps emitting.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

object ObserveConversationsLambda {
    suspend operator fun invoke(viewModel: CheckInsViewModel, userId: Long) = viewModel.run {
        // Ensure a clean state before observing
        archiveState.update { CheckInsUiState.Empty }

        repository.observeUserConversation(userId)
            .collectLatest { conversations ->
                val items = conversations?.filter {
                    it.participantData?.containsKey(user.id.toString()) == true && it.participantData?.get(
                        user.id.toString()
                    )?.access == "FullAccess" && it.isArchived == true
                }?.sortedWith(compareByDescending { checkInConversation -> checkInConversation.lastActivityDateUtc })
                // A null list and a list with no matches both end in Loaded with no items.
                if (items.isNullOrEmpty()) {
                    // Handle no conversations scenario
                    archiveState.update {
                        CheckInsUiState.Loaded(localization = getLocalization())
                    }
                } else {
                    archiveState.update {
                        CheckInsUiState.ListLoaded(
                            items = items,
                            localization = getLocalization()
                        )
                    }
                }
            }
    }
}
