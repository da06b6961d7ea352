package com.zalnovik.learning.models

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A training the user opened from the catalog search, offered again under "Recently opened".
 */
@Entity
data class RecentlyOpenedSearchLoItem(
    @Id
    var id: Long = 0,
    @Convert(converter = TrainingAutoSuggestion.TrainingAutoSuggestionConverter::class, dbType = String::class)
    var training: TrainingAutoSuggestion = TrainingAutoSuggestion()
) {
    constructor(name: TrainingAutoSuggestion) : this(id = 0, training = name)
}
