/*
 * Sends user-generated media to the server through one Retrofit proxy of MediaHubApi, created at
 * construction. uploadUGCMedia posts a JSON UGCFileUploadRequest to a path built from an object
 * type and an upload type, and it yields a UGCFileUploadResponse. uploadDynamicUrl sends a local
 * file by PUT to a full URL that the caller supplies, along with any upload headers that have
 * values.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadHeaders
import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadRequest
import com.zalnovik.learning.models.lxp.mediahub.UGCFileUploadResponse
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url
import unnamed.ApiClientProvider
import unnamed.Resource
import unnamed.StatusErrorMapper

/**
 * Both calls go through StatusErrorMapper.processApiCall, so callers get a Resource rather than a
 * raw Retrofit Response.
 */
class MediaHubService @Inject constructor(
    lxpHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper
) : IMediaHubService {

    /**
     * Created once per service instance and shared by both upload methods.
     */
    private val mediaHubApi = lxpHttpClientManager
        .createService(MediaHubApi::class.java)


    @Suppress(names = ["BlockingMethodInNonBlockingContext"])
    override suspend fun uploadDynamicUrl(
        url: String,
        file: File,
        mimeType: String,
        headers: UGCFileUploadHeaders
    ): Resource<Unit> {
        // The body streams the file when the request is written, not here. toMediaType throws on a
        // malformed mimeType, and because this runs before processApiCall, that exception reaches
        // the caller instead of becoming a Resource.
        val requestFile = file.asRequestBody(mimeType.toMediaType())
        // Headers without a value are left out of the request
        val headerMap = mapOf(
            Pair("Content-Type", headers.contentType),
            Pair("Content-MD5", headers.contentMd5),
            Pair("Content-Disposition", headers.contentDisposition)
        )
            .mapNotNull { (key, value) ->
            if (value != null)
                // HeaderMap is typed Map<String, String>, so null values must be removed first.
                // For example, a null contentMd5 leaves two entries: Content-Type and
                // Content-Disposition.
                Pair(key, value)
            else
                null
        }.toMap()
        return apiResponseHandler.processApiCall {
            mediaHubApi.uploadDynamicUrl(
                url,
                requestFile,
                headerMap
            )
        }
    }

    override suspend fun uploadUGCMedia(
        request: UGCFileUploadRequest,
        objectType: String,
        uploadType: String
    ): Resource<UGCFileUploadResponse> {
        return apiResponseHandler.processApiCall {
            mediaHubApi.uploadUGCMedia(
                request = request,
                objectType = objectType,
                uploadType = uploadType
            )
        }
    }

    interface MediaHubApi {
        @PUT
        @Headers(
            "Accept: application/json"
        )
        suspend fun uploadDynamicUrl(
            @Url url: String,
            @Body body: RequestBody,
            @HeaderMap headers: Map<String, String>
        ): Response<Unit>


        /**
         * Both path segments are filled from the service's arguments and URL-encoded by Retrofit.
         */
        @POST(value = "/api/v2/lx_media_hub/direct_uploads/{object_type}/{upload_type}")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun uploadUGCMedia(
            @Body request: UGCFileUploadRequest,
            @Path(value = "object_type") objectType: String,
            @Path(value = "upload_type") uploadType: String
        ): Response<UGCFileUploadResponse>
    }

}
