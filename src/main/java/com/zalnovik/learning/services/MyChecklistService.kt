package com.zalnovik.learning.services

import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistApiResponse
import javax.inject.Inject
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.NetworkClient

/**
 * The observation checklists about the signed-in user (my checklist), a page at a time, on the portal host beside
 * the observer's calls of ObservationChecklistService. Written from its callers (IMyChecklistService,
 * MyObservationRepository_Factory, MyChecklistRemoteMediator): no first-commit file names its path.
 */
class MyChecklistService @Inject constructor(
    val httpClientManager: NetworkClient
) : IMyChecklistService {

    override val api: API
        get() = httpClientManager.createService(
            API::class.java
        )

    interface API {
        @GET("/services/api/Performance/users/{user_id}/observations")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getMyChecklistList(
            @Path("user_id") userId: Long,
            @Query("sortBy") sortBy: String,
            @Query("sortOrder") sortOrder: String,
            @Query("showCompleted") showCompleted: Boolean,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int
        ): MyChecklistApiResponse
    }

    override suspend fun getMyChecklistList(
        userId: Long,
        sortBy: String,
        sortOrder: String,
        showCompleted: Boolean,
        page: Int,
        pageSize: Int
    ): MyChecklistApiResponse {
        return api.getMyChecklistList(userId, sortBy, sortOrder, showCompleted, page, pageSize)
    }
}
