package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

/**
 * A price with its amount, currency and currency symbol.
 */
data class Price(
    @field:SerializedName("id")
    val id: String?,

    @field:SerializedName("amount")
    val amount: String?,

    @field:SerializedName("currency")
    val currency: String?,

    @field:SerializedName("symbol")
    val symbol: String?
) {}
