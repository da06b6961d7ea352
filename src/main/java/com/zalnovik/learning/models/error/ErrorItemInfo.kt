/*
 * Immutable value pairing an error code with its message text.
 */
package com.zalnovik.learning.models.error

data class ErrorItemInfo(
    val errorCode: String,
    val message: String
)
