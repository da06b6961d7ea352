/*
 * Consumes a training search result and, on success with data, refreshes the filter screen. It
 * clears loading, marks filters loaded, rebuilds the toolbar menu, and labels the filter button
 * with the result count capped at 50. The duration section is shown, its items are replaced by the
 * new list with the earlier selection carried over, and its label text is chosen; without a
 * duration filter the section is hidden. Type, language and subject sections go to
 * bindFilterSection, and the filter button's click is bound to the new result.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.TrainingFilterItem
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.models.TrainingSearchResult
import com.zalnovik.learning.search.modern.SearchFilterModernFragment

class TrainingSearchResultHandler(val fragment: SearchFilterModernFragment) : (Resource<TrainingSearchResult?>?) -> Unit {
    /**
     * A null resource, a non-success status and a success with no data are all ignored, leaving
     * the screen as it was.
     */
    override fun invoke(tg: Resource<TrainingSearchResult?>?) {
        tg?.let {
            if (it.status == ResultStatus.SUCCESS) {
                it.data?.let { b ->
                    fragment.viewModel.loading.value = false
                    fragment.viewModel.filtersLoaded = true
                    fragment.binding.toolbar.invalidateMenu()
                    var totalCount = b.totalCount
                    // Caps the shown count, so 120 results display as 50; the capped number both
                    // picks the plural form and fills its placeholder.
                    if (totalCount > 50) {
                        totalCount = 50
                    }
                    val quantityString =
                        fragment.resources.getQuantityString(R.plurals.search_filter_button_text, totalCount, totalCount)
                    fragment.binding.filterButton.apply {
                        text = quantityString
                        contentDescription = quantityString
                    }
                    b.durationFilter?.let { r ->
                        fragment.binding.constraintLayoutDuration.show()
                        // Before the stored items are replaced, the id of the previously selected
                        // item is looked up in the new list so that entry stays selected.
                        if (!fragment.durationFilterItems.isNullOrEmpty()) {
                            fragment.durationFilterItems?.find { s -> s.selected }?.let { onValue ->
                                r.find { c -> c.id == onValue.id }?.selected = true
                                r.find { c -> c.id != onValue.id }?.selected = false
                            }
                        }
                        fragment.durationFilterItems = r
                        fragment.binding.durationFilterText.text =
                            if (fragment.binding.durationFilterText.text.isNullOrBlank()) {
                                if (fragment.viewModel.criteriaLiveData.value?.durationFilter.isNullOrEmpty()) {
                                    fragment.durationFilterItems?.get(0)?.selected = true
                                    fragment.durationFilterItems?.get(0)?.localizedTitleWithCount
                                } else {
                                    fragment.viewModel.criteriaLiveData.value?.durationFilter?.let { value ->
                                        var durationFilterItem: TrainingFilterItem? = null
                                        if (value.isNotEmpty()) {
                                            durationFilterItem = fragment.durationFilterItems?.find { c -> c.id == value[0] }
                                        }
                                        durationFilterItem?.let { item ->
                                            fragment.durationFilterItems?.find { c -> c.id == item.id }?.selected = true
                                            item.localizedTitleWithCount
                                        } ?: run {
                                            fragment.durationFilterItems?.get(0)?.selected = true
                                            fragment.durationFilterItems?.get(0)?.localizedTitleWithCount
                                        }
                                    }
                                }
                            } else {
                                (fragment.durationFilterItems?.find { s -> s.selected }?.localizedTitleWithCount)
                                    ?: kotlin.run {
                                        fragment.durationFilterItems?.get(0)?.selected = true
                                        fragment.durationFilterItems?.get(0)?.localizedTitleWithCount
                                    }
                            }

                        // The spoken description puts the selected prefix and the current label
                        // first, then the expand-list hint formatted with the duration section's
                        // name.
                        fragment.binding.durationFilterText.contentDescription = "${fragment.getString(R.string.selected)} ${fragment.binding.durationFilterText.text} ${
                            fragment.getString(R.string.expand_list).format(fragment.getString(R.string.search_filter_duration_modern))
                        }"
                        fragment.binding.durationFilterText.setOnClickListener(FilterClickListener(fragment, 1))
                    } ?: fragment.binding.constraintLayoutDuration.hide()
                    fragment.bindFilterSection(b.typeFilter, fragment.binding.filterTrainingType, TrainingSearchCriteria.FilterType.TRAINING_TYPE)
                    fragment.bindFilterSection(b.languageFilter, fragment.binding.filterLanguage, TrainingSearchCriteria.FilterType.LANGUAGE)
                    fragment.bindFilterSection(b.subjectFilter, fragment.binding.filterSubject, TrainingSearchCriteria.FilterType.SUBJECT)
                    // The listener holds this result, so every successful load rebinds the button
                    // with the latest data.
                    fragment.binding.filterButton.setOnClickListener(SearchResultClickListener(fragment, b))
                }
            }
        }
    }
}
