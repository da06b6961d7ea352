/*
 * Turns a competency list into the filter's radio list and sets it on the RecyclerView through a
 * new adapter on each call. The list has a synthetic "all" entry first, then every given item,
 * with the current selection flagged. A null list changes nothing.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteListFilterBottomSheetFragment

class CompetencyListBinder(private val fragment: ObservationNoteListFilterBottomSheetFragment) {

    suspend fun bind(competencyList: List<Competency>?) {
        competencyList?.let {
            fragment.binding.recyclerView.apply {
                // Added only while no decoration exists, so repeated binds don't stack spacing.
                if (itemDecorationCount == 0) addItemDecoration(VerticalSpacingDecoration(fragment.resources.getDimension(R.dimen.list_padding).toInt()))
            }

            val competencyAdapter = BindingListAdapter(
                R.layout.item_options_list_learning_with_radio_button,
                CompetencyBinder(fragment),
                CompetencySelectionListener(fragment),
                null
            )

            val competencies: MutableList<Competency> = ArrayList()
            // This sentinel entry, with id -1, stands for no competency filter.
            val allCompetencies = Competency(
                competencyId = -1,
                title = fragment.getString(R.string.all_competencies),
                isCompetencyLinkedToObservationNote = false
            )
            competencies.add(allCompetencies)

            for (competency in it) {
                // Flags are reset on the caller's own objects, so only the selection ends up
                // marked.
                competency.isCompetencyLinkedToObservationNote = false
                competencies.add(competency)
            }

            // No selection maps to 0, which marks the sentinel. For example, a selected id of 7
            // instead marks the item with id 7.
            val selectedCompetencyId = fragment.viewModel.selectedCompetency.value?.competencyId ?: 0
            if (selectedCompetencyId == 0) {
                competencies.firstOrNull { competency -> competency.competencyId == -1 }?.isCompetencyLinkedToObservationNote = true
            }

            competencies.firstOrNull { competency -> competency.competencyId == selectedCompetencyId }?.isCompetencyLinkedToObservationNote = true

            competencyAdapter.submitList(competencies)
            fragment.binding.recyclerView.adapter = competencyAdapter
        }
    }
}
