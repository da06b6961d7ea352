/*
 * Wraps a Retrofit interface for the notes attached to an observation checklist: listing them,
 * adding one, updating a note's linked competencies, deleting one, and uploading a file. Both
 * proxies are built once, when the service is constructed, from the injected NetworkClient, and
 * every method forwards to one of them. The note methods return Response objects, so callers get
 * non-2xx statuses as values rather than exceptions. Only the upload method catches failures,
 * returning them paired with a null response.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachmentUploadResponseModel
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNoteResponse
import com.zalnovik.learning.models.observationChecklist.observationNote.addNote.AddNoteResponse
import com.zalnovik.learning.models.observationChecklist.observationNote.deleteNote.DeleteNoteResponse
import com.zalnovik.learning.models.observationChecklist.observationNote.requestModel.AddNoteRequestBody
import com.zalnovik.learning.models.observationChecklist.observationNote.requestModel.UpdateLinkedCompetencyRequestBody
import com.zalnovik.learning.models.observationChecklist.observationNote.updateNote.UpdateLinkedCompetencyResponse
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.NetworkClient

/**
 * Holds no state besides the client and the two proxies created from it at construction.
 */
class ObservationNoteDataService @Inject constructor(
    val httpClientManager: NetworkClient
) : IObservationNoteDataService {

    interface API {
        /**
         * The query string is fixed in the path, so one call requests page 1 with a size of 9999
         * and no paging argument is exposed.
         */
        @GET("/Services/api/Performance/observations/{observationCheckListId}/notes?page=1&pageSize=9999")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getObservationNoteList(
            @Path("observationCheckListId") observationChecklistId: Int
        ): Response<ObservationNoteResponse>

        @POST("/Services/api/Performance/observations/{observationCheckListId}/note")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun addNewNote(
            @Path("observationCheckListId") observationChecklistId: Int,
            @Body addNoteRequestBody: AddNoteRequestBody
        ): Response<AddNoteResponse>

        /**
         * Notes are addressed by a Long id inside an Int checklist id, and this call changes the
         * note's linked competencies.
         */
        @PUT("/services/api/Performance/observations/{observationCheckListId}/note/{noteId}")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun updateLinkedCompetencies(
            @Path("observationCheckListId") observationChecklistId: Int,
            @Path("noteId") noteId: Long,
            @Body updateLinkedCompetencyRequestBody: UpdateLinkedCompetencyRequestBody
        ): Response<UpdateLinkedCompetencyResponse>

        @DELETE("/services/api/Performance/observations/{observationCheckListId}/note/{noteId}")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun deleteNote(
            @Path("observationCheckListId") observationChecklistId: Int,
            @Path("noteId") noteId: Long
        ): Response<DeleteNoteResponse>

        @Headers(
            "Accept: application/json",
            "Content-Type: multipart/form-data"
        )
        @POST("/services/api/performance/attachment/upload")
        suspend fun uploadAttachment(
            @Query("fileName") fileName: String,
            @Body file: RequestBody,
            @Query("attachmentArea") attachmentArea: String
        ): Response<ObservationAttachmentUploadResponseModel>
    }

    /**
     * Created once, when the service is constructed, unlike a getter that would build a proxy on
     * every read.
     */
    override val api: API = httpClientManager.createService(API::class.java)

    /**
     * Built from the same interface and client as api, so both proxies expose the same endpoints.
     */
    override val uploadApi: API = httpClientManager.createService(API::class.java)

    /**
     * Arguments are passed by position here, so their order must match the API declaration.
     */
    override suspend fun getObservationNoteList(observationChecklistId: Int): Response<ObservationNoteResponse> {
        return api.getObservationNoteList(observationChecklistId)
    }

    override suspend fun addNewNote(
        observationChecklistId: Int,
        addNoteRequestBody: AddNoteRequestBody
    ): Response<AddNoteResponse> {
        return api.addNewNote(
            observationChecklistId,
            addNoteRequestBody
        )
    }

    override suspend fun updateLinkedCompetencies(
        observationChecklistId: Int,
        noteId: Long,
        updateLinkedCompetencyRequestBody: UpdateLinkedCompetencyRequestBody
    ): Response<UpdateLinkedCompetencyResponse> {
        return api.updateLinkedCompetencies(
            observationChecklistId,
            noteId,
            updateLinkedCompetencyRequestBody
        )
    }

    override suspend fun deleteNote(
        observationChecklistId: Int,
        noteId: Long
    ): Response<DeleteNoteResponse> {
        return api.deleteNote(
            observationChecklistId,
            noteId
        )
    }

    suspend fun uploadObservationAttachment(
        fileName: String,
        file: File,
        attachmentArea:String
    ): Pair<java.lang.Exception?, Response<ObservationAttachmentUploadResponseModel>?> {
        // The file is only wrapped here; OkHttp reads it while sending, so a file that cannot be
        // read fails inside the try below.
        val requestFile = file.asRequestBody(
            "application/octet-stream".toMediaType()
        )

        // Any Exception raised by the call is returned as the first element with a null response;
        // a completed call returns a null exception and the response, whatever its status.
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
