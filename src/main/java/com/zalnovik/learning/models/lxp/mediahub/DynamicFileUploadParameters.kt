/*
 * Groups what one upload needs: URL, local file path, MIME type, hashes and headers, all nullable.
 */
package com.zalnovik.learning.models.lxp.mediahub

data class DynamicFileUploadParameters(
    val url: String?,
    val filePath: String?,
    val mimeType : String?,
    val fileHash: String?,
    val checksum: String?,
    val headers: UGCFileUploadHeaders?
)
