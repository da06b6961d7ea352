package com.zalnovik.learning.models

import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter

/**
 * A training the catalog search offers by name (its suggestions, its recently opened list): enough to show its row
 * (title, type) and open its details (loId, type, on the transcript or not).
 */
data class TrainingAutoSuggestion(
    var loId: String = "",
    var title: String = "",
    var type: TrainingType = TrainingType.Unknown,
    var localizedType: String = "",
    var isInUserTranscript: Boolean = false
) {
    constructor(training: Training) : this(
        training.loId, training.title, training.type, training.localizedType.orEmpty(), training.isInUserTranscript
    )

    /**
     * Stores a suggestion as JSON in one string column.
     */
    class TrainingAutoSuggestionConverter : PropertyConverter<TrainingAutoSuggestion, String?> {
        override fun convertToEntityProperty(databaseValue: String?): TrainingAutoSuggestion =
            databaseValue?.let { Gson().fromJson(it, TrainingAutoSuggestion::class.java) } ?: TrainingAutoSuggestion()

        override fun convertToDatabaseValue(entityProperty: TrainingAutoSuggestion?): String? =
            entityProperty?.let { Gson().toJson(it) }
    }
}
