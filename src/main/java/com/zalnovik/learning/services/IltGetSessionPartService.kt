/*
 * Fetches paged instructor-led session parts from the portal, either by date or by a session's
 * locator number. The api property returns an assigned replacement once one is set; otherwise it
 * builds a fresh Retrofit service from the NetworkClient on every read.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.IltSessionPart
import javax.inject.Inject
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import unnamed.NetworkClient

/**
 * The session parts an instructor teaches (InstructorSessionFragment), by date or by a session's
 * locator number, from the portal.
 */
class IltGetSessionPartService @Inject constructor(
    val httpClientManager: NetworkClient
) : IIltGetSessionPartService {

    /**
     * Null until api is assigned; after that, every read of api returns this instance instead of a
     * new service.
     */
    private var replacedApi: API? = null

    override var api: API
        get() = replacedApi ?: httpClientManager.createService(API::class.java)
        set(value) {
            replacedApi = value
        }

    /**
     * Both calls page with pageNumber and pageSize and return the parsed IltSessionPart directly,
     * so an error status is thrown as HttpException.
     */
    interface API {
        @GET("/services/api/ILT/SessionParts")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getSessionParts(
            @Query("date") date: String,
            @Query("pageNumber") pageNumber: Int,
            @Query("pageSize") pageSize: Int
        ): IltSessionPart

        @GET("/services/api/ILT/SessionParts/Locator")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getSessionPartsByLocator(
            @Query("locatorNumber") locatorNumber: Int,
            @Query("pageNumber") pageNumber: Int,
            @Query("pageSize") pageSize: Int
        ): IltSessionPart
    }
}
