/*
 * Declares media upload operations: one posts an upload request for an object and upload type, the
 * other sends a local File with its MIME type and headers to a supplied URL.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadHeaders
import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadRequest
import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadResponse
import unnamed.Resource
import java.io.File

interface IMediaHubService {
    suspend fun uploadUGCMedia(request: UGCFileUploadRequest, objectType: String, uploadType: String): Resource<UGCFileUploadResponse>

    suspend fun uploadDynamicUrl(
        url: String, file: File, mimeType: String, headers: UGCFileUploadHeaders
    ): Resource<Unit>
}
