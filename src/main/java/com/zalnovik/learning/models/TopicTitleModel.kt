/*
 * Holds a single mutable text value that defaults to an empty string.
 */
package com.zalnovik.learning.models

data class TopicTitleModel(
        var text: String = ""
    )
