package com.zalnovik.learning.models

/**
 * What the user typed on the credentials screen, with the portal (corp) it was typed for.
 */
data class Credentials(
    val corp: String,
    val username: String,
    val password: String
)
