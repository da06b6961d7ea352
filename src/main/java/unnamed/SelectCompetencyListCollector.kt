/*
 * Applies incoming competency lists to the competency picker screen. Each non-empty list takes the
 * link flags the view model already holds. The label then counts the linked items, and the adapter
 * gets the whole list. The options menu is added once per view lifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.SelectCompetencyListFragment
import unnamed.FragmentUtils.isActivityFinished
import kotlinx.coroutines.flow.FlowCollector

class SelectCompetencyListCollector<T> (private val fragment: SelectCompetencyListFragment) :
    FlowCollector<T> {
    private var menuLifecycleOwner: LifecycleOwner? = null

    override suspend fun emit(value: T) {
        // Each value is read as a nullable competency list; a null or empty one returns early,
        // leaving the menu, label and list as they were.
        val competencies = value as List<Competency>?
        if (competencies.isNullOrEmpty()) {
            return
        }

        // The stored owner changes whenever the view is recreated, so the menu provider is added
        // once per view, bound to that view's lifecycle and active from RESUMED.
        if (!fragment.isActivityFinished() && menuLifecycleOwner !== fragment.viewLifecycleOwner) {
            menuLifecycleOwner = fragment.viewLifecycleOwner
            fragment.requireActivity().addMenuProvider(
                SelectCompetencyListMenuProvider(fragment),
                fragment.viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
        }
        // Copies the link flag from the held competency with the same competencyId, so picks
        // survive a reload; unmatched items keep their own flag.
        if (!fragment.viewModel.competencies.isNullOrEmpty()) {
            val existingCompetencies = competencies

            for (competency in existingCompetencies) {
                val existingCompetency =
                    fragment.viewModel.competencies?.firstOrNull {
                        it.competencyId == competency.competencyId
                    }

                existingCompetency?.let {
                    competency.isCompetencyLinkedToObservationNote =
                        it.isCompetencyLinkedToObservationNote
                }
            }
        }

        val modifiedList = competencies.filter {
            it.isCompetencyLinkedToObservationNote
        }

        // For example, 3 linked items out of 10 pick the plural form for 3; the label is null when
        // the fragment has no context.
        val label = fragment.context?.resources?.getQuantityString(
            R.plurals.item_count_competencies,
            modifiedList.size,
            modifiedList.size
        )

        fragment.binding.label = label
        fragment.adapter.submitList(competencies)
    }
}
