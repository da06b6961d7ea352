/*
 * Fetches a training, its actions, its summary and the withdraw and exemption reason lists, and
 * posts a launch, all as raw Retrofit Responses from one API built at construction.
 * TrainingApiModel is the wire form of a training. toTraining copies it into a Training under a
 * key the caller gives, turning the type string and the status id into their enum values and
 * deriving the transcript info.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingDetail
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.TranscriptInfo
import com.zalnovik.learning.models.TranscriptInfoStatus
import com.zalnovik.learning.models.common.TrainingActionReason
import java.util.Date
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.NetworkClient

class TrainingService @Inject constructor(httpClientManager: NetworkClient) : ITrainingService {

    /**
     * Built once at construction and reused for every call.
     */
    override val api: API = httpClientManager.createService(API::class.java)

    /**
     * A training as the LMS sends it; [toTraining] makes the stored form under the given key.
     */
    data class TrainingApiModel(
        val loId: String = "",
        val title: String = "",
        val type: String? = null,
        val detailUrl: String? = null,
        val duration: String? = null,
        val isAvailable: Boolean = true,
        val launchInMobile: Boolean = false,
        val isExternal: Boolean = false,
        val currentRegistrationCount: Int? = null,
        val transcriptStatusId: Long? = null,
        val transcriptStatus: String? = null,
        val localizedType: String? = null,
        val thumbnailURL: String? = null,
        val requestExemptionLabel: String? = null,
        val isActive: Boolean = true,
        val startDateString: String? = null,
        val isRequired: Boolean? = null,
        val isInUserTranscript: Boolean? = null,
        val dueDate: Date? = null
    ) {
        // id defaults to 0 and key comes from the caller, so one model can be mapped under several
        // keys. transcriptStatusId becomes the first TranscriptInfoStatus whose value equals it,
        // else None, as for an id no entry carries. transcriptInfo exists only when
        // isInUserTranscript is true; null or false gives null. A missing currentRegistrationCount
        // becomes 0, so true with no count yields TranscriptInfo(0).
        fun toTraining(key: String, id: Long = 0): Training = Training(
            id = id,
            loId = loId,
            key = key,
            type = TrainingType.fromString(type),
            title = title,
            detailUrl = detailUrl,
            duration = duration,
            isAvailable = isAvailable,
            launchInMobile = launchInMobile,
            isExternal = isExternal,
            currentRegistrationCount = currentRegistrationCount,
            transcriptStatusId = TranscriptInfoStatus.entries.firstOrNull { it.value == transcriptStatusId }
                ?: TranscriptInfoStatus.None,
            transcriptStatus = transcriptStatus,
            localizedType = localizedType,
            thumbnailURL = thumbnailURL,
            requestExemptionLabel = requestExemptionLabel,
            isActive = isActive,
            startDateString = startDateString,
            isRequired = isRequired,
            dueDate = dueDate,
            // On the user's transcript: the registration the LMS names (as the ILT sessions' and curricula's are read).
            transcriptInfo = if (isInUserTranscript == true) TranscriptInfo(currentRegistrationCount = currentRegistrationCount ?: 0) else null
        )
    }

    interface API {
        @GET("/services/api/lms/training/{loId}")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchTraining(@Path("loId") loId: String): Response<TrainingApiModel>

        /**
         * Response<Unit>: only the status matters; no body is read.
         */
        @POST("/services/api/lms/training/{loId}/launch")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun launch(@Path("loId") loId: String): Response<Unit>

        /**
         * The actions offered for this training; their actionId is what SubmitActionService posts.
         */
        @GET("/services/api/lms/training/{loId}/actions")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchActions(@Path("loId") loId: String): Response<List<TrainingAction>>

        /**
         * The summary endpoint, read as TrainingDetail, apart from fetchTraining's
         * TrainingApiModel.
         */
        @GET("/services/api/lms/training/{loId}/summary")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchDetail(@Path("loId") loId: String): Response<TrainingDetail>

        /**
         * Takes no loId, so the list doesn't depend on the training asked about.
         */
        @GET("/services/api/lms/transcript/reasons/withdraw")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchWithdrawReasons(): Response<List<TrainingActionReason>>

        @GET("/services/api/lms/transcript/reasons/requestExemption")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchRequestExemptionReasons(): Response<List<TrainingActionReason>>
    }
}
