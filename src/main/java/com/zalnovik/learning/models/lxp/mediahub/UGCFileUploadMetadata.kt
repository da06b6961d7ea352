/*
 * Two nullable flags, identified and analyzed, mapped by Gson to JSON keys of the same names.
 */
package com.zalnovik.learning.models.lxp.mediahub

import com.google.gson.annotations.SerializedName

data class UGCFileUploadMetadata(
    @SerializedName("identified")
    val identified: Boolean?,
    @SerializedName("analyzed")
    val analyzed: Boolean?
)
