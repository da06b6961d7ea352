/*
 * Wraps a Retrofit interface for the observation checklist endpoints: paging observees, loading an
 * observation's details, competencies, competency items and approval history, submitting a
 * validation, approving, and listing, uploading and saving attachments. Each public method
 * forwards its arguments to a proxy built by NetworkClient.createService and keeps no state of its
 * own besides that client. API methods that return a bare model let Retrofit throw on a non-2xx
 * status, while those returning Response hand the status back to the caller. The attachment
 * methods are the only ones that catch failures, turning them into null or into an exception
 * paired with the result.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.observationChecklist.CompetencyItemListApiModel
import com.zalnovik.learning.models.observationChecklist.CompetencyListApiModel
import com.zalnovik.learning.models.observationChecklist.ObservationDetailsWrapperApiModel
import com.zalnovik.learning.models.observationChecklist.ObservationHistoryApiModel
import com.zalnovik.learning.models.observationChecklist.ObservationSubmitResultApiModel
import com.zalnovik.learning.models.observationChecklist.ObservationValidationData
import com.zalnovik.learning.models.observationChecklist.ObserveeListApiModel
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachmentUploadResponseModel
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachmentWrapperApiModel
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachmentsSaveResponseModel
import com.zalnovik.learning.models.observationChecklist.observationAttachments.SaveAttachmentsRequestModel
import com.google.gson.Gson
import java.io.File
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.NetworkClient

/**
 * Injected with the NetworkClient that builds every API proxy; both api and uploadApi come from
 * it.
 */
class ObservationChecklistService @Inject constructor(
    val httpClientManager: NetworkClient
) : IObservationChecklistService {


    /**
     * This getter calls createService on each read, so every method call below asks the client for
     * the proxy again rather than holding one built at construction.
     */
    override val api: API
        get() = httpClientManager.createService(
            API::class.java
        )

    /**
     * Retrofit declaration of the endpoints; headers are fixed per method, and the paths use both
     * "Performance" and "performance" as written.
     */
    interface API {
        @GET("/services/api/Performance/observees/")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        // Page and page size go out as query parameters; the forwarding method below takes them in
        // the opposite order and maps them by name.
        suspend fun getObservationChecklist(
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int
        ): ObserveeListApiModel

        @GET("/services/api/Performance/observation/{observation_id}")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getObservationDetails(
            @Path("observation_id") observationId: Int
        ): ObservationDetailsWrapperApiModel

        // The query string is fixed in the path, so each call asks for page 1 with a page size of
        // 1000, and no paging argument is exposed.
        @GET("/services/api/Performance/observations/{observation_id}/competencies?page=1&pageSize=1000")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getCompetencyList(
            @Path("observation_id") observationId: Int
        ): CompetencyListApiModel

        // Same fixed page 1 and size 1000 as the competency list, scoped to one competency inside
        // one observation.
        @GET("/services/api/Performance/observations/{observation_id}/competencies/{competency_id}/items?page=1&pageSize=1000")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getCompetencyItemList(
            @Path("observation_id") observationId: Int,
            @Path("competency_id") competencyId: Int
        ): CompetencyItemListApiModel

        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        // The validation data goes as the JSON body, while the signature travels as a query
        // parameter next to it.
        @POST("/services/api/Performance/observations/{observation_id}")
        suspend fun submitObservationValidation(
            @Body observationValidationData: ObservationValidationData,
            @Path("observation_id") observationId: Int,
            @Query("signature") signature: String
        ): ObservationSubmitResultApiModel

        @GET("/services/api/Performance/observations/{observation_id}/approvalHistory")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        // Wrapped in Response, so a non-2xx status reaches the caller instead of being thrown.
        suspend fun getObservationHistory(
            @Path("observation_id") observationId: Int
        ): Response<ObservationHistoryApiModel>

        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        // The approval message and flag are sent as query parameters on a PUT with no body.
        @PUT("/services/api/Performance/observations/{observation_id}/approval")
        suspend fun putObservationApproval(
            @Path("observation_id") observationId: Int,
            @Query("message") approvalMessage: String,
            @Query("isApproved") isApproved: Boolean,
        ): Response<ObservationSubmitResultApiModel>

        @GET("/services/api/performance/observations/{observation_id}/attachments")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        // Takes a nullable id so the wrapper method below can pass its nullable argument straight
        // through.
        suspend fun getObservationAttachments(
            @Path("observation_id") observationId: Int?
        ): ObservationAttachmentWrapperApiModel

        @Headers(
            "Accept: application/json",
            "Content-Type: multipart/form-data"
        )
        // The file goes as the raw request body, with its name and area in the query string.
        @POST("/services/api/performance/attachment/upload")
        suspend fun uploadAttachment(
            @Query("fileName") fileName: String,
            @Body file: RequestBody,
            @Query("attachmentArea") attachmentArea: String
        ): Response<ObservationAttachmentUploadResponseModel>

        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        // Posts the attachment ids collected by saveObservationAttachments; the Response wrapper
        // lets that method read a 400 error body.
        @POST("/services/api/performance/observations/attachments")
        suspend fun saveObservationAttachments(
            @Body model: SaveAttachmentsRequestModel,
        ):  Response<ObservationAttachmentsSaveResponseModel>

    }


    /**
     * Built the same way as api, from the same interface and the same client.
     */
    override val uploadApi: API
        get() = httpClientManager.createService(API::class.java)

    suspend fun getCompetencyItemList(
        observationId: Int,
        competencyId: Int
    ): CompetencyItemListApiModel {
        // Passes the exception straight up if the request fails; no catching here.
        return api.getCompetencyItemList(observationId = observationId, competencyId = competencyId)
    }

    suspend fun getCompetencyList(observationId: Int): CompetencyListApiModel {
        return api.getCompetencyList(observationId = observationId)
    }

    /**
     * Any failure other than cancellation, including a null id, is printed and turned into null. Callers cannot tell an
     * error apart from an empty result.
     */
    suspend fun getObservationAttachments(observationId: Int?): ObservationAttachmentWrapperApiModel? {
        try {
            return api.getObservationAttachments(observationId = observationId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Named arguments keep page and pageSize matched even though the parameter order differs from
     * the API method.
     */
    suspend fun getObservationChecklist(pageSize: Int, page: Int): ObserveeListApiModel {
        return api.getObservationChecklist(page = page, pageSize = pageSize)
    }

    suspend fun getObservationDetails(observationId: Int): ObservationDetailsWrapperApiModel {
        return api.getObservationDetails(observationId = observationId)
    }

    suspend fun getObservationHistory(observationId: Int): Response<ObservationHistoryApiModel> {
        return api.getObservationHistory(observationId = observationId)
    }

    suspend fun putObservationApproval(
        observationId: Int,
        message: String,
        isApproved: Boolean,
    ): Response<ObservationSubmitResultApiModel> {
        return api.putObservationApproval(
            observationId = observationId,
            approvalMessage = message,
            isApproved = isApproved
        )
    }

    suspend fun saveObservationAttachments(
        syncedAttachmentIds: List<ObservationAttachments>,
        observationId: Int
    ): ObservationAttachmentsSaveResponseModel? {
        // Each entry is built from a non-null attachmentId and its addedByAdmin flag.
        val list: MutableList<SaveAttachmentsRequestModel.Attachments> = ArrayList()
        // Entries without an attachmentId are skipped; for example, ids 5, null and 7 give a list
        // of two, so an input of only null ids sends an empty list.
        for (attachments in syncedAttachmentIds.filter { it.attachmentId != null }) {
                list.add(
                    SaveAttachmentsRequestModel.Attachments(
                        attachmentId = attachments.attachmentId ?: 0,
                        addedByAdmin = attachments.addedByAdmin
                    )
                )
            }

        // The observation id and the filtered list form the whole request body.
        val model = SaveAttachmentsRequestModel(observationId , list)
        try {
            val response =  api.saveObservationAttachments(model = model)

            // A 400 is treated as carrying a usable body in the same shape as a success, so its
            // error body is parsed instead of being dropped.
            if (response?.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                val json = response.errorBody()?.string()
                // Gson returns null when the error body itself is null, so a 400 with no body also
                // ends as null.
                return Gson().fromJson(json, ObservationAttachmentsSaveResponseModel::class.java)
            }
            // Any other non-2xx status has no body here and yields null. A thrown failure other
            // than cancellation also yields null below.
            return response?.body()

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    suspend fun submitObservationValidation(
        observationValidationData: ObservationValidationData,
        observationId: Int,
        signature: String
    ): ObservationSubmitResultApiModel {
        return api.submitObservationValidation(
            observationValidationData = observationValidationData,
            observationId = observationId,
            signature = signature
        )
    }

    suspend fun uploadObservationAttachment(
        fileName: String,
        file: File,
        attachmentArea:String
    ): Pair<java.lang.Exception?, Response<ObservationAttachmentUploadResponseModel>?> {
        // The file is wrapped rather than read here; OkHttp reads it while the request is written,
        // so a missing or unreadable file fails inside the try below.
        val requestFile = file.asRequestBody(
            "application/octet-stream".toMediaType()
        )

        // Any Exception raised during the call comes back as the first element with a null
        // response, and a completed call comes back as a null exception with the response,
        // whatever its status.
        return try{
            val response: Response<ObservationAttachmentUploadResponseModel> =
                uploadApi.uploadAttachment(
                    fileName = fileName,
                    file = requestFile,
                    attachmentArea = attachmentArea
                )
            Pair(null, response)
        } catch (e: Exception){
            Pair(e, null)
        }
    }

}
