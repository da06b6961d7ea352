package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.annotations.SerializedName

/**
 * CandidatesKeyApiModel.
 *
 * @property candidatesKey of type [String?]
 * @constructor Create Candidates key api model
 */
data class CandidatesKeyApiModel(
    @SerializedName("candidates")
    val candidatesKey: String?
)
