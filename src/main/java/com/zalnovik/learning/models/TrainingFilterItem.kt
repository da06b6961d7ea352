package com.zalnovik.learning.models

/**
 * One option of a catalog search filter (duration, rating, type, subject, language) as the LMS lists it with a
 * search's results: its id, its title with the count of results it holds, and whether it is chosen. Written from its
 * callers (TrainingSearchRequest, the filter screens' result handlers).
 */
data class TrainingFilterItem(
    var id: String? = null,
    var localizedTitleWithCount: String? = null,
    var selected: Boolean = false
)
