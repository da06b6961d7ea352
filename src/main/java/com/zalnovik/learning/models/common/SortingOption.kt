/*
 * Pairs a string resource label with a sort criterion; the direction is descending when not given.
 */
package com.zalnovik.learning.models.common

import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection

data class SortingOption(
    val itemStringResourceId: Int,
    val itemSortCriteria: FilterTrainingSortCriteria,
    val itemSortDirection: FilterTrainingSortDirection = FilterTrainingSortDirection.DESCENDING
)
