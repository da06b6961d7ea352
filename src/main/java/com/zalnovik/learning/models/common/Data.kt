/*
 * Holds the list of items that sits between the wrapper and each item's fields.
 */
package com.zalnovik.learning.models.common

data class Data(
    val items: List<Item>,
    )
