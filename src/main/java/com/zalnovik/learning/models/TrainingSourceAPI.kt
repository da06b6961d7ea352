package com.zalnovik.learning.models

/**
 * Which LMS call a training record came from. Each call fills its own fields, so when a record is
 * stored again the fields the other calls own are kept from the stored record.
 */
enum class TrainingSourceAPI {
    TRANSCRIPT,
    TRAINING_WITH_TRANSCRIPT_DETAILS,
    MOBILE_TRANSCRIPT,
    CURRICULUM
}
