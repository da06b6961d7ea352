/*
 * Holds the settings and live state of a filter list: whether a search bar shows, its placeholder,
 * the current search text, and the options as paged data or a plain list.
 */
package com.zalnovik.learning.models.filter

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.paging.PagingData

/**
 * The defaults give a paginated, single-selection list with a search bar, empty search text and no
 * options.
 */
data class FilterOptionsConfigBean(
    val isSearchBar : Boolean = true,
    @StringRes val searchTextPlaceholderRes : Int? = null,
    val searchText : MutableStateFlow<String> = MutableStateFlow(""),
    val isPaginated : Boolean = true,
    val selectionType: ListType = ListType.SINGLE_SELECTION,
    val paginatedOptionList : MutableStateFlow<PagingData<FilterOption>> = MutableStateFlow(
        PagingData.empty()
    ),
    val optionsList : MutableStateFlow<List<FilterOption>> = MutableStateFlow(emptyList())
)
