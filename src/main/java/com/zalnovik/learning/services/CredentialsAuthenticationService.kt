package com.zalnovik.learning.services

import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.CredentialsSessionData
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.NetworkClient

class CredentialsAuthenticationService @Inject constructor(
    val httpClientManager: NetworkClient
) : ICredentialsAuthenticationService {

    /**
     * Each read builds the API on the client's current base URL, which the login flow sets to the
     * portal just before this call.
     */
    val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * Any refusal, a 401 for a wrong password included, ends in UnsuccessfulRequestException with
     * the server's message; too many attempts come back as data with their result code.
     */
    override fun loginWithCredentials(credentials: Credentials, bypassMfaToken: String): Deferred<CredentialsSessionData> =
        CoroutineScope(Dispatchers.IO).async {
            api.loginWithCredentials(
                LoginRequest(
                    credentials.corp,
                    credentials.username,
                    credentials.password,
                    bypassMfaToken.ifEmpty { null }
                )
            ).bodyOrThrow(signedIn = false)
        }

    interface API {
        @POST("/services/api/Session/Credentials")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun loginWithCredentials(@Body loginRequest: LoginRequest): Response<CredentialsSessionData>
    }

    /**
     * A null bypass token is left out of the body.
     */
    data class LoginRequest(
        @SerializedName("corp")
        val corp: String,
        @SerializedName("username")
        val username: String,
        @SerializedName("password")
        val password: String,
        @SerializedName("bypassMFAToken")
        val bypassMfaToken: String?
    )
}
