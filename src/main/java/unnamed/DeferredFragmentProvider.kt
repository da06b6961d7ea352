/*
 * Lazily produces one of three values chosen by id: it clears a boolean state, gets a
 * MeetingEditViewModel from a settings fragment's view model store, or builds a CompetencyAdapter
 * for a competency list fragment.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.settings.CheckInsSettingsFragment
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.SelectCompetencyListFragment

class DeferredFragmentProvider(val frag: Any, val id: Int): () -> Any {
    override operator fun invoke(): Any = when (id) {
            // Id 1 sets the state to false and returns Unit.
            1 -> {
                (frag as MutableState<Boolean>).value = false
                Unit
            }
            0 -> (frag as CheckInsSettingsFragment).let {
                ViewModelProvider(
                    it.viewModelStore,
                    it.viewModelFactory,
                    it.defaultViewModelCreationExtras
                ).get(MeetingEditViewModel::class.java)
            }
            else -> (frag as SelectCompetencyListFragment).let {
                // Any id other than 0 or 1 expects a SelectCompetencyListFragment, and another
                // type throws ClassCastException.
                CompetencyAdapter(
                    callback = CompetencyLinkToggle(it),
                    themeColors = it.themeColors
                )
            }
        }

}
