/*
 * Gson model of one observed person, reading observationWrapperList from the JSON key
 * observations; photo, photoUrl and position may be null.
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.annotations.SerializedName

data class ObserveePersonResponse(
    val id: Int,
    val name: String,
    @SerializedName("observations")
    val observationWrapperList: List<ObservationWrapper>,
    val photo: String?,
    val photoUrl: String?,
    val position: String?,
    val ref: String
)
