/*
 * Flattens the reason map nested in the first data entry's first item into a list of id and text
 * pairs.
 */
@file:JvmName("RequestExemptionReasonsWrapperKt")

package com.zalnovik.learning.models.common

fun RequestExemptionReasonsWrapper.toRequestExemptionReasonList(): List<TrainingActionReason> {
    val trainingActionReasonList = ArrayList<TrainingActionReason>()
    // Missing data, items, fields or reasons yield an empty list rather than an error.
    val reasonsObject =
        this.data.getOrNull(0)?.items?.getOrNull(0)?.fields?.reasons
    // A key "12" mapped to "Sick" becomes TrainingActionReason(12, "Sick"); a non-numeric key
    // makes parseInt throw.
    reasonsObject?.keySet()?.forEach { reasonIdString ->
        trainingActionReasonList.add(
            TrainingActionReason(
                reasonId = Integer.parseInt(reasonIdString),
                reasonText = reasonsObject.get(reasonIdString).asString
            )
        )
    }
    return trainingActionReasonList
}
