/*
 * Loads a training's registrations filtered by state and page, and posts bulk actions on them,
 * both through the nested Retrofit interface. Each call goes through one path: the Retrofit
 * response is passed to StatusErrorMapper.toApiResult, which handles status and body. Any
 * exception thrown while calling is caught and turned into an error by NetworkErrorMapper. So
 * callers get an ApiResult either way and never a raised exception.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.attendeesModel.AttendeesActionRequest
import com.zalnovik.learning.models.lxp.attendeesModel.AttendeesApiModel
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ApiClientProvider
import unnamed.ApiResult
import unnamed.ErrorCode
import unnamed.NetworkErrorMapper
import unnamed.StatusErrorMapper

/**
 * The client provider is used only once, to build the Retrofit proxy, so it is not kept as a
 * field.
 */
class AttendeesService @Inject constructor(
    galaxyHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper
) : IAttendeesService {

    /**
     * Built once per instance when it is created, and reused for every call.
     */
    private val lxpAttendeesApi =
        galaxyHttpClientManager.createService(LxpAttendeesApi::class.java)

    /**
     * limit and offset page the list, for example limit 20 with offset 40 asks for the third page
     * of twenty.
     */
    override suspend fun getAttendeesListByState(
        trainingID: String,
        state: String,
        limit: Int,
        offset: Int
    ): ApiResult<AttendeesApiModel, ErrorCode> {
        return try {
            // The inner return leaves the method directly, so the value of the try expression is
            // never used.
            return apiResponseHandler.toApiResult(
                lxpAttendeesApi.getAttendeesListByStateApi(
                    trainingID,
                    state,
                    limit,
                    offset
                )
            )
        } catch (e: Exception) {
            // Covers failures thrown while calling, such as I/O errors; error status codes arrive
            // as a Response and are mapped above instead.
            return NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * The result type is ApiResult<Any, ErrorCode> because the endpoint body is typed as Any.
     */
    override suspend fun postTrainingAction(
        trainingID: String,
        postBody: AttendeesActionRequest
    ): ApiResult<Any, ErrorCode> {
        return try {
            return apiResponseHandler.toApiResult(
                lxpAttendeesApi.postTrainingActionApi(trainingID, postBody)
            )
        } catch (e: Exception) {
            return NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }


    /**
     * Both endpoints take nullable state and body, but the service always passes non-null values.
     */
    interface LxpAttendeesApi {

        //----------------------------------------------------------------------------
        //  List of attendees
        //----------------------------------------------------------------------------
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * A null state would drop the state filter, since Retrofit omits null query values.
         */
        @GET("/api/v2/trainings/{trainingID}/registrations")
        suspend fun getAttendeesListByStateApi(@Path("trainingID") trainingID: String,
                                               @Query("state") state: String?,
                                               @Query("limit") limit: Int,
                                               @Query("offset") offset: Int): Response<AttendeesApiModel>


        //----------------------------------------------------------------------------
        //  Post trainings actions for Attendees list
        //----------------------------------------------------------------------------
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * The body is serialized as JSON; Response<Any> leaves the reply untyped.
         */
        @POST("/api/v2/trainings/{trainingID}/registrations/bulk_action")
        suspend fun postTrainingActionApi(@Path("trainingID") trainingID: String,
                                          @Body postBody: AttendeesActionRequest?): Response<Any>


    }
}
