/*
 * Collects the competency list flow and handles each non-empty list in two steps: it re-registers
 * the attach-competency menu on the activity, then submits the list to the adapter. Null and empty
 * lists are ignored. The most recently added provider is kept so it can be removed before the next
 * one is added.
 */
package unnamed

import androidx.core.view.MenuHost
import unnamed.FragmentUtils.isActivityFinished
import androidx.lifecycle.Lifecycle
import com.zalnovik.learning.observationChecklist.observationNotes.AttachCompetencyFragment
import kotlinx.coroutines.flow.collectLatest

class CollectNotesLambda constructor(private val fragment: AttachCompetencyFragment) {

    private var menuProvider: AttachCompetencyMenuProvider? = null

    suspend fun collectNotes() {
        // collectLatest cancels the handling of an older list when a newer one arrives.
        fragment.viewModel.competencyListFlow.collectLatest { noteLOs ->
            noteLOs?.let {
                if (it.isNotEmpty()) {
                    // The menu is skipped once the activity is finishing, but the list is still
                    // submitted.
                    if (!fragment.isActivityFinished()) {
                        val menuHost: MenuHost = fragment.requireActivity() as MenuHost
                        // Removing the previous provider first stops its menu items from being
                        // added a second time.
                        menuProvider?.let { old -> menuHost.removeMenuProvider(old) }
                        val provider = AttachCompetencyMenuProvider(fragment)
                        menuProvider = provider
                        // Tying the provider to the view lifecycle at RESUMED shows the menu only
                        // while the view is resumed and removes it when the view is destroyed.
                        menuHost.addMenuProvider(
                            provider,
                            fragment.viewLifecycleOwner,
                            Lifecycle.State.RESUMED
                        )
                    }
                    fragment.adapter.submitList(it)
                }
            }
        }
    }
}
