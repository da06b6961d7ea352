/*
 * Selection modes for a filter list: single, multiple, or date.
 */
package com.zalnovik.learning.models.filter

enum class ListType {
    SINGLE_SELECTION,
    MULTI_SELECTION,
    DATE_SELECTION
}
