/*
 * Pairs object type and upload type strings, both required and non-null.
 */
package com.zalnovik.learning.models.lxp.mediahub

data class LxpMediaHubParameters(
    val objectType: String,
    val uploadType: String
)
