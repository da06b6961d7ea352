package com.zalnovik.learning.services

import com.zalnovik.learning.models.SessionInfo
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import unnamed.NetworkClient

class CorpInfoService @Inject constructor(
    val httpClientManager: NetworkClient
) : ICorpInfoService {

    private var replacedApi: API? = null

    /**
     * Built on each read from the client's current base URL and session, so a service made before
     * sign-in still reaches the portal chosen later. An API set here is kept instead.
     */
    override var api: API
        get() = replacedApi ?: httpClientManager.createService(API::class.java)
        set(value) {
            replacedApi = value
        }

    override fun getMobileAssociation(corp: String): Deferred<MobileAssociation> =
        CoroutineScope(Dispatchers.IO).async {
            api.getMobileAssociation(corp).bodyOrThrow(signedIn = false)
        }

    /**
     * Needs a signed-in session: a 401 ends in TokenAuthenticationFailedException.
     */
    override fun getUserDetail(corp: String): Deferred<SessionInfo> =
        CoroutineScope(Dispatchers.IO).async {
            api.getUserDetail(corp).bodyOrThrow()
        }

    interface API {
        @GET("/services/api/Corp/MobileAssociation")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getMobileAssociation(@Query("corp") corp: String): Response<MobileAssociation>

        @GET("/services/api/User/Session")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getUserDetail(@Query("corp") corp: String): Response<SessionInfo>
    }

    data class MobileAssociation(
        @SerializedName("isAllowed")
        val isAllowed: Boolean
    )
}

/**
 * The body of a successful answer. A failed answer throws with the server's "message" (or the
 * status text): a 401 on a signed-in call as TokenAuthenticationFailedException, anything else as
 * UnsuccessfulRequestException. A successful answer without a body throws
 * InvalidResponseException.
 */
internal fun <T> Response<T>.bodyOrThrow(signedIn: Boolean = true): T {
    if (isSuccessful) {
        return body() ?: throw InvalidResponseException("The server answered without data.")
    }
    val serverMessage = try {
        errorBody()?.string()?.let { JsonParser.parseString(it).asJsonObject.get("message")?.asString }
    } catch (e: Exception) {
        null
    }
    val text = serverMessage ?: message()
    if (signedIn && code() == HttpURLConnection.HTTP_UNAUTHORIZED) throw TokenAuthenticationFailedException(text)
    throw UnsuccessfulRequestException(text)
}
