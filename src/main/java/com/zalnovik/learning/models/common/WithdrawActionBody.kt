/*
 * Withdraw request body with a reason, an optional comment, and penalty and email flags that both
 * default to false.
 */
package com.zalnovik.learning.models.common

data class WithdrawActionBody(
    val reasonId: Int,
    val reason: String,
    val comment: String? = null,
    val DoNotChargeWithdrawPenalty: Boolean = false,
    val DoNotSendWithdrawEmail: Boolean = false
)
