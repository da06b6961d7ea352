/*
 * Converts the wrapper's reasons into TrainingActionReason objects, reading only the first data
 * entry and its first item.
 */
@file:JvmName("WithdrawActionReasonsWrapperKt")

package com.zalnovik.learning.models.common

fun WithdrawActionReasonsWrapper.toWithdrawActionReasonList() : List<TrainingActionReason>
{
    // If either list is empty, the result is an empty list rather than an exception.
    return data.firstOrNull()?.items?.firstOrNull()?.fields?.reasons?.map { reason ->
        TrainingActionReason(
            reason.key,
            reason.value
        )
    } ?: emptyList()
}
