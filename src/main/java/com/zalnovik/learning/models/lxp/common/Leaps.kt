/*
 * Wraps a nullable list of leap objects that Gson reads from the "inPathways" key.
 */
package com.zalnovik.learning.models.lxp.common

import com.google.gson.annotations.SerializedName

data class Leaps(@SerializedName("inPathways") val leapsList: List<PathwayJourneyLeapObject>?)
