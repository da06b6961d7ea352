package com.zalnovik.learning.models

/**
 * The counts of the user's transcript shown on the learning dashboard.
 */
data class TranscriptMetrics(
    val assignedCount: Int = 0,
    val hasDueDateCount: Int = 0,
    val pastDueCount: Int = 0,
    val noDueDateCount: Int = 0,
    val dueSoonCount: Int = 0,
    val completedCount: Int = 0,
    val totalDurationHours: Double = 0.0
)
