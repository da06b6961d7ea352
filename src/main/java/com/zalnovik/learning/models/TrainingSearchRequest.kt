/*
 * Groups a search response: nullable filter option lists per category, a total count and the
 * trainings list.
 */
package com.zalnovik.learning.models

data class TrainingSearchRequest(
    var durationFilter: List<TrainingFilterItem>?,
    var ratingFilter: List<TrainingFilterItem>?,
    var typeFilter: List<TrainingFilterItem>?,
    var subjectFilter: List<TrainingFilterItem>?,
    var languageFilter: List<TrainingFilterItem>?,
    var totalCount: Int,
    var trainingsList: List<Training>
)
