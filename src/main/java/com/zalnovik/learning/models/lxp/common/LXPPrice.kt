/*
 * Holds one price entry: id, symbol, amount text, currency and isDestroy flag.
 */
package com.zalnovik.learning.models.lxp.common

data class LXPPrice(
    var id: Int,
    var symbol: String,
    var amount: String,
    var currency: String,
    var isDestroy: Boolean
)
