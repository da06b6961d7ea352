package unnamed

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsDashboardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The state of marking a follow-up done or open on the follow-ups dashboard: the progress shows while the
 * change is sent, and a failure shows its message (the row itself is set back by the repository).
 */
class FollowUpsStateCollector(
    private val fragment: FollowUpsDashboardFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.uiState.collectLatest { state ->
                fragment.binding?.layoutCircleProgress?.visibility =
                    if (state.isLoading) android.view.View.VISIBLE else android.view.View.GONE
                if (state.isError && state.message.isNotEmpty()) {
                    Toast.makeText(fragment.requireContext(), state.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
