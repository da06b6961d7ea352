/*
 * Request body naming a chosen reason by id and text, with an optional comment.
 */
package com.zalnovik.learning.models.common

data class RequestExemptionReasonBody(
    val reasonId: Int,
    val reason: String,
    val comment: String? = null,
    )
