/*
 * Completed means state contains COMPLETED or the percentage is exactly 100; a null state alone
 * gives false.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

fun MarkCompleteApiModel.isCompleted():Boolean = (state?.contains("COMPLETED") ?: false ||
        completedPercentage == 100)
