/*
 * One reason parsed from the response: a numeric id plus its display text.
 */
package com.zalnovik.learning.models.common

data class TrainingActionReason(
    val reasonId: Int,
    val reasonText: String
)
