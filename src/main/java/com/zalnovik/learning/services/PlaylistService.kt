package com.zalnovik.learning.services

import com.zalnovik.learning.models.PlaylistDetails
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import unnamed.NetworkClient

/**
 * The LMS playlists: a playlist's details page (title, curator, followers, its actions) and its lists of trainings
 * (its items, the related ones). The recommended and the created / followed playlists are two instances of one API.
 */
class PlaylistService @Inject constructor(httpClientManager: NetworkClient) : IPlaylistService {

    override val recommendedApi: API = httpClientManager.createService(API::class.java)

    override val createdFollowedApi: API = httpClientManager.createService(API::class.java)

    interface API {
        @GET("/services/api/lms/playlist/{playlistId}")
        @Headers("Accept: application/json")
        suspend fun fetchDetails(@Path("playlistId") playlistId: String): Response<PlaylistDetails>

        /** typeId: PlaylistItemsType's typeId (its items or the related ones). */
        @GET("/services/api/lms/playlist/{playlistId}/items/{typeId}")
        @Headers("Accept: application/json")
        suspend fun fetchItems(@Path("playlistId") playlistId: String, @Path("typeId") typeId: Int): Response<TrainingIdListService.TrainingIdListResponse>
    }
}
