/*
 * Wraps one non-null blob description under a single "blob" JSON key.
 */
package com.zalnovik.learning.models.lxp.mediahub

import com.google.gson.annotations.SerializedName

data class UGCFileUploadRequest(
    @SerializedName("blob")
    val blob: UGCFileUploadBlob
)
