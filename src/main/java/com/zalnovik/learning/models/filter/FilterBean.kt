/*
 * Per-filter UI state; the applied flag and selected options are MutableStateFlows, so collectors
 * observe changes.
 */
package com.zalnovik.learning.models.filter

import kotlinx.coroutines.flow.MutableStateFlow

data class FilterBean(
    var isVisible: Boolean = true,
    var isSelected: Boolean = false,
    var isApplied: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val filterKey: String,
    val title: String? = null,
    val titleRes: Int? = null,
    val selectedOption: MutableStateFlow<List<FilterOption>?> = MutableStateFlow(null),
    val optionsConfigBean: FilterOptionsConfigBean = FilterOptionsConfigBean()
)
