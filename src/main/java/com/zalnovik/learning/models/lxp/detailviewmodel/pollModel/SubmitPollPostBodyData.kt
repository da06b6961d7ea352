/*
 * Gson body for submitting a poll; Gson writes submittedAnswer's Int keys as JSON strings, each
 * mapped to a list of Ints.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.pollModel

import com.google.gson.annotations.SerializedName

data class SubmitPollPostBodyData(
    @SerializedName("context_id")
    val contextId: String?,
    @SerializedName("context_type")
    val contextType: String?,
    @SerializedName("completion_language")
    val completionLanguage: String?,
    @SerializedName("submitted_answer")
    val submittedAnswer: Map<Int,List<Int>>
    )
