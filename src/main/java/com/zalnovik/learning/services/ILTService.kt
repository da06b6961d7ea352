/*
 * Builds the ILT API once per instance from the injected NetworkClient and exposes it through
 * IILTService.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.ilt.EventDetailWithSessionListWrapper
import com.zalnovik.learning.models.ilt.SessionDetailWithPartListWrapper
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import unnamed.NetworkClient

class ILTService @Inject constructor (httpClientManager: NetworkClient, val user: User) :
    IILTService {
    /**
     * Created once at construction, so every caller of this instance shares the same API object.
     */
    override val api: API = httpClientManager.createService(API::class.java)

    interface API {
        @GET("/services/api/lms/training/{loId}/details")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchSessionDetailsPartList(@Path("loId") loId: String): Response<SessionDetailWithPartListWrapper>

        // Same path and loId as fetchSessionDetailsPartList; the two calls differ only in which
        // wrapper the body is decoded into.
        @GET("/services/api/lms/training/{loId}/details")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchEventDetailsSessionList(@Path("loId") loId: String): Response<EventDetailWithSessionListWrapper>
    }
}
