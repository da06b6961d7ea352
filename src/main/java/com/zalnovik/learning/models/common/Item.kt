/*
 * Wraps one Fields object; only the first item's fields are ever read.
 */
package com.zalnovik.learning.models.common

data class Item(
    val fields: Fields,
    )
