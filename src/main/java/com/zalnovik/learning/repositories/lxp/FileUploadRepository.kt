/*
 * Passes UGC media uploads straight through to IMediaHubService and returns its Resource
 * unchanged. One call sends an upload request for an object type and upload type. The other sends
 * a file, with its MIME type and headers, to a given URL.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadHeaders
import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadRequest
import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadResponse
import com.zalnovik.learning.services.lxp.IMediaHubService
import java.io.File
import javax.inject.Inject
import unnamed.Resource

class FileUploadRepository @Inject constructor(private val mediaHubApi: IMediaHubService) :
    IFileUploadRepository {

    override suspend fun uploadUGCMedia(
        request: UGCFileUploadRequest,
        objectType: String,
        uploadType: String
    ): Resource<UGCFileUploadResponse> {
        return mediaHubApi.uploadUGCMedia(request, objectType, uploadType)
    }
    override suspend fun uploadDynamicUrl(
        url: String,
        file: File,
        mimeType: String,
        headers: UGCFileUploadHeaders
    ): Resource<Unit> {
        return mediaHubApi.uploadDynamicUrl(url, file, mimeType, headers)
    }
}
