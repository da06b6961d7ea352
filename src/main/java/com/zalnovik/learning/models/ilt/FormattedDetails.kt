/*
 * Holds the optional unformatted description that toEventDetail copies into EventDetail.
 */
package com.zalnovik.learning.models.ilt

data class FormattedDetails(
    val descriptionUnformatted: String?
)
