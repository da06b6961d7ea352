/*
 * Keeps the goal list screen in step with its paging data while the fragment is at least STARTED.
 * One child coroutine turns the chooser adapter's load states into spinner visibility, the
 * expanded state, empty-state texts and append-failure toasts. The other feeds the view model's
 * goal pages into that same adapter. Both restart each time the lifecycle re-enters STARTED, and
 * binding must be non-null throughout because every access uses !!.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.services.NetworkOfflineException
import java.util.Locale
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GoalListLifecycleCollector(private val fragment: GoalListFragment) {

    /**
     * Suspends until the lifecycle is destroyed, so the calling coroutine stays here for the
     * screen's whole life.
     */
    suspend fun collect() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            fragment.chooserAdapter.value.itemsFlow.collectLatest {
                val value = fragment.chooserAdapter.value
                val itemCount = value.itemCount
                val type = it.source.refresh
                val isLoading = type is cG1.b
                val append = it.source.append
                fragment.binding!!.loadingGoalList.isVisible = isLoading
                // Shown only while append is cG1.b and items exist; with 0 items it stays hidden
                // even while appending.
                fragment.binding!!.loadingBottomGoalList.isVisible =
                    (append is cG1.b)
                            && itemCount != 0
                // Example: a refresh that is not cG1.b with itemCount 0 gives visible false, the
                // only case that rewrites the empty-state texts.
                val visible = (isLoading)
                        || itemCount != 0
                fragment.binding!!.setExpanded(visible)
                if (!visible) {
                    val isFilter = fragment.filterApplied
                    fragment.getGoalPreferenceData()?.apply {
                        try {
                            // A goals label from preferences wins, else res_goal; when the
                            // preference data is null, no text is rewritten.
                            val loc = localizations.goals?.localization?.run {
                                this
                            } ?: fragment.getString(R.string.res_goal)
                            // The subtitle takes the label as is and the message takes its
                            // Locale.ROOT lowercase twice; filterApplied picks the filter pair or
                            // the no-goals pair.
                            val lowercase = loc.lowercase(Locale.ROOT)
                            if (isFilter) {
                                fragment.binding!!.setSubtitle(
                                    fragment.getString(
                                        R.string.res_no_goal_filter_title,
                                        loc
                                    )
                                )
                                fragment.binding!!.setTitle(
                                    fragment.getString(
                                        R.string.res_no_goal_filter_message,
                                        lowercase,
                                        lowercase
                                    )
                                )
                            } else {
                                fragment.binding!!.setSubtitle(fragment.getString(R.string.res_no_goal_title, loc))
                                fragment.binding!!.setTitle(
                                    fragment.getString(
                                        R.string.res_no_goals_available,
                                        lowercase,
                                        lowercase
                                    )
                                )
                            }
                        } catch (ex: Exception) {
                            // the empty-state texts are left as they were
                        }
                    }
                }
                // Checked on every emission, so each one whose append is cG1.a raises the toast
                // again.
                if (append is cG1.a)
                    fragment.showToastRes(
                        if (append.b is NetworkOfflineException) R.string.network_connection_lost else R.string.login_something_went_wrong
                    )
            }
        }
        launch {
            // The null start value is skipped, collectLatest cancels a still-running previous
            // block when newer pages arrive, and each restart builds a fresh StateFlow.
            fragment.viewModel.goalListFlow.stateIn(
                this,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null
            ).collectLatest { if (it != null) fragment.chooserAdapter.value.submitPagingData(it) }
        }
    }
}
