/*
 * Declares a Retrofit interface with two suspend calls: a POST that sends the one-field
 * preferences body and reads the same shape back, and a GET for the corp preferences. Retrofit
 * builds the implementation from these annotations.
 */
package com.zalnovik.learning.services

import com.google.gson.annotations.SerializedName
import com.zalnovik.learning.models.CorpPreferencesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The portal's preference endpoints: the signed-in user's own settings and the corp's display
 * preferences.
 */
interface UserPreferencesService {

    @POST("/services/api/User/Preferences")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun updateUserPreferences(@Body body: UserPreferencesBody): Response<UserPreferencesBody>

    @GET("/services/api/Corp/Preferences")
    @Headers("Accept: application/json")
    suspend fun fetchCorpPreferences(): Response<CorpPreferencesResponse>

    /**
     * Gson maps the JSON key isMobileOnly to this flag in both the request and the response, so
     * renaming the property keeps the wire name.
     */
    data class UserPreferencesBody(
        @SerializedName("isMobileOnly")
        val isMobileOnly: Boolean
    )
}
