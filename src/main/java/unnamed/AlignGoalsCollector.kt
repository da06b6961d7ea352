/*
 * Feeds paged aligned-goal lists into the view model's state flow, rebuilding them whenever the
 * selected user id changes.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AlignGoalsCollector(private val viewModel: GoalDetailsViewModel) {
  private var alignJob: Job? = null
  suspend fun collect(scope: CoroutineScope) {
    viewModel.userIdFlow.collectLatest {
      // The signed-in user's own id is requested as null, while any other id is passed on
      // unchanged.
      val alignedGoalList = if (it == viewModel.user.id.toString()) viewModel.repository.getAlignedGoalList(null) else viewModel.repository.getAlignedGoalList(it)
      // Cancelling the previous job stops the old user's pages from overwriting the new user's
      // state.
      alignJob?.cancel()
      alignJob = scope.launch {
        alignedGoalList.cachedIn(viewModel.viewModelScope).collectLatest { viewModel.alignGoalStateFlow.value = it }
      }
    }
  }
}
