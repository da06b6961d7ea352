/*
 * report returns at once and sends the log from a coroutine launched in a scope owned by this
 * instance; the API is created anew for each send.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import timber.log.Timber
import unnamed.NetworkClient

/**
 * Sends support log lines to the portal's remote log. Fire and forget: a failed send is only logged
 * locally.
 */
class SplunkServices @Inject constructor(private val httpClientManager: NetworkClient) {

    interface API {
        @POST("/services/api/mobile/log")
        @Headers("Content-Type: application/json")
        suspend fun report(@Body log: AndroidSplunkLog): Response<Void>
    }

    /**
     * SupervisorJob keeps one failed send from cancelling the scope, so later reports still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun report(androidSplunkLog: AndroidSplunkLog, user: User) {
        scope.launch {
            try {
                val response = httpClientManager.createService(API::class.java).report(androidSplunkLog)
                // A refused send logs only the user's username and the status code; the response
                // body is not read.
                if (!response.isSuccessful) Timber.d("Remote log of %s refused: %s", user.username, response.code())
            } catch (e: Exception) {
                // Catches transport and other failures so nothing escapes the launched coroutine.
                Timber.d(e)
            }
        }
    }
}
