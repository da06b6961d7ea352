package com.zalnovik.learning.models.lxp.mediahub

import com.google.gson.annotations.SerializedName

// Root response
data class UGCFileUploadResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("key") val key: String?,
    @SerializedName("filename") val filename: String?,
    @SerializedName("content_type") val contentType: String?,
    @SerializedName("metadata") val metadata: UGCFileUploadMetadata?,
    @SerializedName("service_name") val serviceName: String?,
    @SerializedName("byte_size") val byteSize: Long?,
    @SerializedName("checksum") val checksum: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("signed_id") val signedId: String?,
    @SerializedName("direct_upload") val directUpload: DirectUpload?,
    @SerializedName("secure_url") val secureUrl: String?
)
