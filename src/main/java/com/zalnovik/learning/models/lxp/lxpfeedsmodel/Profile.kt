/*
 * Gson-mapped user profile with time zone, language, job title and tacAccepted flag; the timeZone
 * string is kept alongside a TimeZoneDetails object.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

data class Profile (
    @SerializedName("id") val id : Long?,
    @SerializedName("timeZone") val timeZone : String?,
    @SerializedName("timeZoneDetails") val timeZoneDetails : TimeZoneDetails?,
    @SerializedName("language") val language : String?,
    @SerializedName("jobTitle") val jobTitle : String?,
    @SerializedName("tac_accepted") val  tacAccepted : Boolean?
)
