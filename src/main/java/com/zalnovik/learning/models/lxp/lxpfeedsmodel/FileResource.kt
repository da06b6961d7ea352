/*
 * Gson-mapped file record; its JSON keys mix camelCase and snake_case, and every field is
 * nullable, so absent keys become null.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

data class FileResource (
    @SerializedName("id") val id : Long?,
    @SerializedName("fileType") val fileType : String?,
    @SerializedName("fileName") val fileName : String?,
    @SerializedName("file_url") val fileUrl : String?,
    @SerializedName("available") val available : Boolean?
)
