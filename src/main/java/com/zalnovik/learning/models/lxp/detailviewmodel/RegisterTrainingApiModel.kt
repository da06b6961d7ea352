/*
 * Gson wrapper for a training registration response that holds optional training details.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

data class RegisterTrainingApiModel(
    @SerializedName("trainingDetails")
    val trainingDetails: TrainingDetails?
)
