/*
 * Groups the ErrorItemInfo entries reported for one named field.
 */
package com.zalnovik.learning.models.error

data class FieldInfo(
    val field: String,
    val errors: List<ErrorItemInfo>
)
