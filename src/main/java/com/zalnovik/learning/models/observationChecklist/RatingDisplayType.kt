/*
 * Modes for showing a rating, each with a stable integer id.
 */
package com.zalnovik.learning.models.observationChecklist

enum class RatingDisplayType(val id: Int) {
    NUMERIC(0),
    TEXT(1),
    BOTH(2),
    /**
     * The -1 id also serves as the fallback.
     */
    UNKNOWN(-1)
}
