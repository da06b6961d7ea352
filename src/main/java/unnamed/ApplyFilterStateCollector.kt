package unnamed

import com.zalnovik.learning.R

/**
 * This function is called whenever the ViewModel's uiState changes
 */
suspend fun applyFilterStateCollector(fragment: ObservationNoteListFragment,filterState: ObservationNoteUiState) {
    // While loading, nothing is updated and the previous UI stays.
    if (filterState.loadingState == ApiLoadResult.Loading) {
        return
    }
    
    // Get current filter
    val currentFilter = filterState.currentFilter
    
    // A filter with competency id -11 leaves the UI untouched; a null filter means all
    // competencies.
    if (currentFilter == null || currentFilter.competencyId != -11) {
        // Update UI based on filter state
        if (currentFilter != null) {
            // A competency filter is applied
            val context = fragment.context
            // Without an attached context the icon stays as is, but the title is still set.
            context?.let {
                fragment.binding.imageViewFilter.setImageDrawable(
                    it.getDrawable(R.drawable.goal_filter_menu_applied)
                )
            }
            fragment.binding.textViewFilterCompetencies.text = currentFilter.title
        } else {
            // No filter applied (showing all)
            val context = fragment.context
            context?.let {
                fragment.binding.imageViewFilter.setImageDrawable(
                    it.getDrawable(R.drawable.goal_filter_menu)
                )
            }
            fragment.binding.textViewFilterCompetencies.text = fragment.getString(R.string.all_competencies)
        }
        
        // Update observation list
        val filteredList = filterState.noteList
        // An empty list is handled like null, and the adapter is not resubmitted.
        if (filteredList != null && filteredList.isNotEmpty()) {
            fragment.adapter.submitList(filteredList)
            fragment.showEmptyState(noNotes = false, noMatches = false)
        } else {
            // With a filter the no-note state shows; without one, the no-item state.
            if (currentFilter != null) {
                // Filter applied but no results
                fragment.showEmptyState(noNotes = false, noMatches = true)
            } else {
                // No filter and still no items
                fragment.showEmptyState(noNotes = true, noMatches = false)
            }
        }
    }
}
