/*
 * Collects the competency list for ManageCompetencyNoteFragment. Null or empty emissions are
 * ignored. For any other list it adds the menu provider once per view lifecycle owner. It then
 * marks as linked each competency whose id also appears in the view model's competencies. Finally
 * it shows a plural label with the linked count and submits the list to the adapter.
 */
package unnamed

import timber.log.Timber

import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.observationChecklist.observationNotes.ManageCompetencyNoteFragment
import unnamed.FragmentUtils.isActivityFinished
import kotlinx.coroutines.flow.FlowCollector

class CompetencyListCollector(
    private val fragment: ManageCompetencyNoteFragment
) : FlowCollector<Any?> {

    /**
     * Holds the view lifecycle owner the menu provider was last added for, so repeated emissions
     * on the same view add no second provider, while a new view owner gets a fresh one.
     */
    private var menuLifecycleOwner: LifecycleOwner? = null

    override suspend fun emit(value: Any?) {
        val competencies = value as List<Competency>?
        if (!competencies.isNullOrEmpty()) {
            // Skipped entirely while isActivityFinished reports true; in that case
            // menuLifecycleOwner is left unchanged.
            if (!fragment.isActivityFinished() && menuLifecycleOwner !== fragment.viewLifecycleOwner) {
                val activity = fragment.requireActivity() as MenuHost
                val lifecycleOwner = fragment.viewLifecycleOwner
                menuLifecycleOwner = lifecycleOwner
                // Tied to the view lifecycle at RESUMED, so the menu is shown only while the view
                // is resumed and is removed when that lifecycle is destroyed.
                activity.addMenuProvider(
                    CompetencyNoteMenuProvider(fragment),
                    lifecycleOwner,
                    Lifecycle.State.RESUMED
                )
            }

            Timber.v("ManageCompetencyNoteFragment -> (observeCompetencies) ${fragment.viewModel.competencies?.size}")

            if (fragment.viewModel.competencies?.isNotEmpty() == true) {
                for (competency in competencies) {
                    val observerNote = fragment.viewModel.competencies
                        ?.firstOrNull { it.competencyId == competency.competencyId }
                    if (observerNote != null) {
                        Timber.v(
                            "ManageCompetencyNoteFragment -> (observeCompetencies) ${observerNote.title} & ${observerNote.isCompetencyLinkedToObservationNote}"
                        )
                        // Flags are only ever set to true here and never cleared, so a competency
                        // already marked linked stays marked even when no id matches.
                        competency.isCompetencyLinkedToObservationNote = true
                    }
                }
            }

            // Example: if three competencies arrive and two are linked, selectedCount is 2, and 2
            // is passed both as the plural quantity and as the format argument.
            val selectedCount = competencies
                .filter { it.isCompetencyLinkedToObservationNote }
                .size

            // labelText is null when the fragment has no context, and that null is still assigned
            // to the binding label.
            val labelText = fragment.context
                ?.resources
                ?.getQuantityString(
                    R.plurals.item_count_competencies,
                    selectedCount,
                    selectedCount
                )

            fragment.binding.label = labelText
            fragment.adapter.submitList(competencies)
        }
    }
}
