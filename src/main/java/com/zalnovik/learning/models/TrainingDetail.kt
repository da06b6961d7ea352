package com.zalnovik.learning.models

import com.zalnovik.learning.converters.StringListConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The details of a training shown on its details page (description, objectives, credits, seats
 * ...), stored under the training's key.
 */
@Entity
data class TrainingDetail(
    @Id
    var id: Long = 0,
    var averageRating: Float = 0f,
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var availableLanguages: List<String> = emptyList(),
    var credits: Int? = null,
    var creditsLong: Float? = null,
    var currentRegistration: Int? = null,
    var description: String? = null,
    var descriptionUnformatted: String? = null,
    var eventNumber: String? = null,
    var maximumRegistration: Int? = null,
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var objectives: List<String> = emptyList(),
    var price: String? = null,
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var providers: List<String> = emptyList(),
    var registrationDeadline: String? = null,
    var seatsAvailable: Int? = null,
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var topics: List<String> = emptyList(),
    var trainingKey: String = "",
    var trainingUnits: Float = 0f
)
