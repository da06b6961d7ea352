/*
 * Validation rules for ratings, each tied to a stable integer id that RatingOptionConverter
 * persists.
 */
package com.zalnovik.learning.models.observationChecklist

enum class RatingOption(val id: Int) {
    VALIDATE_WHEN_TARGET_REACHED(0),
    REQUIRE_VALIDATOR_TO_CHECK_OFF_MANUALLY(1),
    REQUIRE_COMPETENCY_TARGET_AS_MINIMUM_RATING(2),
    UNKNOWN(-1)
}
