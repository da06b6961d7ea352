package unnamed

import com.zalnovik.learning.checkIns.recentCheckIns.RecentCheckInsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Body of the recent check-ins screen's load: shows the recent participants as they are stored, or the empty
 * state when there are none.
 */
class RecentCheckInsLoader(private val fragment: RecentCheckInsFragment, private val unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.recentCheckIns.collectLatest { state ->
            val binding = fragment.binding ?: return@collectLatest
            when (state) {
                is RecentCheckInsLoadState.Success -> {
                    fragment.adapter.submitList(state.participants)
                    binding.emptyRecentCheckInsState.setVisible(state.participants.isEmpty())
                }
                RecentCheckInsLoadState.Error -> binding.emptyRecentCheckInsState.show()
                RecentCheckInsLoadState.Loading -> binding.emptyRecentCheckInsState.hide()
            }
        }
    }
}
