package com.zalnovik.learning.models

/**
 * One page of a catalog search (TrainingSearchCriteria): the found trainings' keys in the LMS's order and how many
 * the search finds in all.
 */
data class TrainingSearchResult(
    val trainingIds: List<String> = emptyList(),
    val totalRecords: Int = 0,
    val pageNumber: Int = 1
)
