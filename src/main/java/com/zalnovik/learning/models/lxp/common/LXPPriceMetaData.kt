/*
 * Groups price text and label with optional prices; defaults are empty strings and null.
 */
package com.zalnovik.learning.models.lxp.common

data class LXPPriceMetaData(
    var priceText: String = "",
    var priceLabel: String = "",
    var prices: List<LXPPrice>? = null
)
