/*
 * Declares two upload calls: one sends an upload request for an object and upload type and returns
 * a response, and the other sends a local file to a given URL.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadHeaders
import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadRequest
import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadResponse
import java.io.File
import unnamed.Resource

interface IFileUploadRepository {
    suspend fun uploadUGCMedia(
        request: UGCFileUploadRequest,
        objectType: String,
        uploadType: String
    ): Resource<UGCFileUploadResponse>

    /**
     * Returns Resource<Unit>, so success carries no body.
     */
    suspend fun uploadDynamicUrl(
        url: String,
        file: File,
        mimeType: String,
        headers: UGCFileUploadHeaders
    ): Resource<Unit>
}
