/*
 * Copies a conversation's follow-ups from the repository into the view model's filter state flow.
 * load collects the repository flow, and each emission replaces the state with a new
 * FollowUpsWithTopicsUiState. Compare-and-set retries keep the write from being based on a stale
 * read if another writer changes the state at the same time.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.FollowUpModel
import kotlinx.coroutines.flow.collectLatest

class FollowUpsLoaderJob(
  private val viewModel: MeetingFollowUpsViewModel,
  private val conversationId: String
) {
  public suspend fun load() {
    val followUps = viewModel.repository.getFollowUps(conversationId)
    // collectLatest cancels unfinished handling of an older list when a newer one arrives, and
    // load suspends for as long as the repository flow keeps emitting.
    viewModel.filterStateFlow.let { stateFlow -> followUps.collectLatest { followUpList ->
      if(!followUpList.isNullOrEmpty()) {
        Timber.v("FollowUpsMeetingDetailFragmentViewModel:: SomeChangeInRepo")

        var currentState: FollowUpsWithTopicsUiState
        var newState: FollowUpsWithTopicsUiState
        val selected = followUpList
        do {
          currentState = stateFlow.value as FollowUpsWithTopicsUiState
          // Topics are read only from the first follow-up's conversation target, which must be a
          // ConversationModel or the cast throws.
          newState = FollowUpsWithTopicsUiState(selected, (selected!!.get(0).conversation.target as ConversationModel).topics)
        } while (!stateFlow.compareAndSet(currentState,newState))
      }else{
        var currentState: FollowUpsWithTopicsUiState
        var newState: FollowUpsWithTopicsUiState
        // A null or empty list resets both follow-ups and topics to empty lists.
        val selected = arrayListOf<FollowUpModel>()
        do {
          currentState = stateFlow.value as FollowUpsWithTopicsUiState
          newState = FollowUpsWithTopicsUiState(selected, arrayListOf())
        } while (!stateFlow.compareAndSet(currentState,newState))
      }
    } }
  }
}
