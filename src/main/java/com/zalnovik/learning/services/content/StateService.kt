/*
 * Reads and writes a training's content state on the LMS. get uses a callback-style Call whose
 * JSON body reaches ServiceCallback through ManifestService.JsonCallback. post sends a raw JSON
 * string from a suspend call inside the service's own IO scope and returns a Deferred success
 * flag. Both build a fresh API proxy through getApi on each call.
 */
package com.zalnovik.learning.services.content

import com.zalnovik.learning.services.ServiceCallback
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.NetworkClient

/**
 * The learner's state (the SCORM cmi data) of a training's online content: read before the content
 * runs, written back when it has run offline.
 */
class StateService @Inject constructor(private val httpClientManager: NetworkClient) : IStateService {

    interface API {
        @GET("/services/api/lms/content/{loId}/state")
        @Headers("Accept: application/json")
        fun get(@Path("loId") loId: String): Call<ResponseBody>

        /**
         * Takes a prebuilt RequestBody, so the cmi string is sent verbatim and the converter does
         * not serialize it.
         */
        @POST("/services/api/lms/content/{loId}/state")
        @Headers("Accept: application/json")
        suspend fun post(@Path("loId") loId: String, @Body cmi: RequestBody): Response<ResponseBody>
    }

    /**
     * SupervisorJob keeps one failed post from cancelling the scope, so later posts still run.
     * Nothing here cancels the scope, so a post outlives the caller that started it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun getApi(): API = httpClientManager.createService(API::class.java)

    override fun get(trainingId: String, serviceCallback: ServiceCallback<JSONObject>) {
        getApi().get(trainingId).enqueue(ManifestService.JsonCallback(serviceCallback))
    }

    /**
     * True when the portal stored the state.
     */
    override fun post(loId: String, cmiJSON: String): Deferred<Boolean> = scope.async {
        // A non-2xx answer yields false, but a network exception is not caught here and is thrown
        // from await instead.
        getApi().post(loId, cmiJSON.toRequestBody("application/json".toMediaType())).isSuccessful
    }
}
