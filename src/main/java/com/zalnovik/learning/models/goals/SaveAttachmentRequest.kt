/*
 * Request body that attaches the files with these ids to one goal.
 */
package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

data class SaveAttachmentRequest(
    @SerializedName("FileIds") val fileIds: List<Long>,
    @SerializedName("GoalId") val goalId: Int
)
