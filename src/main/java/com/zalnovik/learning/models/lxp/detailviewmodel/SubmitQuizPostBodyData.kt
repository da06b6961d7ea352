/*
 * Gson quiz-submission body: an optional completion language and the submitted answers, a map from
 * Long keys to nullable Long lists.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

data class SubmitQuizPostBodyData(
    @SerializedName("completion_language") val completionLanguage: String?,
    @SerializedName("submitted_answer") val submittedAnswer: Map<Long, List<Long>?>
)
