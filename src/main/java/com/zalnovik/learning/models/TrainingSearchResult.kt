package com.zalnovik.learning.models

/**
 * One page of a catalog search (TrainingSearchCriteria): the found trainings' keys in the LMS's order, the page's
 * number and how many the search finds in all (totalCount, as the search's callers read it).
 */
data class TrainingSearchResult(
    val trainingIds: List<String> = emptyList(),
    val totalCount: Int = 0,
    val pageNumber: Int = 1
)
