/*
 * Signature settings for one task, with an optional header and message and untyped headers and
 * messages maps.
 */
package com.zalnovik.learning.models.observationChecklist

data class SignaturePreference(
    val taskId: Int,
    val signatureRequired: Boolean,
    val authenticationRequired: Boolean,
    val signatureType: String,
    val fontType: String,
    val header: String?,
    val message: String?,
    val headers: Map<String,Any>,
    val messages: Map<String, Any>
) {
    /**
     * True only when signatureType exactly equals prePopulatedReadOnly, so the match is
     * case-sensitive.
     */
    fun isPrePopulated() = this.signatureType == "prePopulatedReadOnly"

}
