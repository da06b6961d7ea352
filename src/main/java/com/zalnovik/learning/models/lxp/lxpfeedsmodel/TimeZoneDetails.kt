/*
 * Pairs a time zone's default name with its translated name; both are nullable.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

data class TimeZoneDetails(
    @SerializedName(value= "defaultName")  val defaultName:String?,
    @SerializedName(value= "translatedName") val translatedName:String?)
