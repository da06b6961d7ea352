/*
 * A name and a nullable Boolean value, one per setting in SuperAdminApiModel.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.annotations.SerializedName

data class SuperAdminModel(
    @SerializedName("name") val name: String?,
    @SerializedName("value") val value: Boolean?
)
