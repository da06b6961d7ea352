/*
 * Keeps the detail fragment's pull-to-refresh spinner and progress bar in step with the view
 * model's state while the fragment is at least started.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import kotlinx.coroutines.flow.collectLatest

class CurriculumLoadingObserver(private val fragment: UnifiedCurriculumDetailFragment) {

    suspend operator fun invoke() {
        // Collection restarts each time the lifecycle reaches STARTED and is cancelled when it
        // drops below.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.detailsFragmentViewModel.state.collectLatest { state ->
                val isFinished = !state.isRefreshing && !state.hasFailed
                if (isFinished) {
                    fragment.binding.swipeRefresh.isRefreshing = false
                }
                val progressBar = fragment.binding.viewModel.progressBar
                val loading = state.isLoading || state.isSaving
                // For example, not refreshing, not failed and saving gives VISIBLE.
                progressBar.visibility = if (isFinished && loading) View.VISIBLE else View.GONE
            }
        }
    }
}
