/*
 * Holds a list of Item entries, each wrapping one observee person.
 */
package com.zalnovik.learning.models.observationChecklist

data class Data(
    val items: List<Item>,
)
