/*
 * Keeps reasons as a raw Gson JsonObject whose keys are reason id strings.
 */
package com.zalnovik.learning.models.common

import com.google.gson.JsonObject

data class Fields(
    val reasons: JsonObject,
)
