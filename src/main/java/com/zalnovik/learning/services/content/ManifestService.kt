/*
 * Fetches a training's content manifest with a callback-style Retrofit Call and delivers it as a
 * JSONObject through ServiceCallback. The caller obtains the API from getApi and passes it back
 * into fetch, and StateService reuses the nested JsonCallback for its own GET. Results arrive on
 * Retrofit's callback executor, not the calling thread.
 */
package com.zalnovik.learning.services.content

import com.zalnovik.learning.services.ServiceCallback
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import unnamed.NetworkClient

/**
 * The launch manifest of a training's online content (a SCORM package names its `manifestLocation`).
 */
class ManifestService @Inject constructor(private val httpClientManager: NetworkClient) : IManifestService {

    interface API {
        @GET("/services/api/lms/content/{loId}/manifest")
        @Headers("Accept: application/json")
        fun fetch(@Path("loId") loId: String): Call<ResponseBody>
    }

    /**
     * Builds a new service proxy on every call; fetch takes the API as a parameter, so a caller
     * can supply its own instance.
     */
    override fun getApi(): API = httpClientManager.createService(API::class.java)

    override fun fetch(trainingId: String, serviceCallback: ServiceCallback<JSONObject>, api: API) {
        // enqueue runs the request asynchronously and returns at once.
        api.fetch(trainingId).enqueue(JsonCallback(serviceCallback))
    }

    /**
     * Hands the body on as a JSONObject; an HTTP error or an unreadable body goes to onFailure.
     */
    internal class JsonCallback(private val serviceCallback: ServiceCallback<JSONObject>) : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (!response.isSuccessful) {
                // Non-2xx statuses are wrapped in HttpException, so the receiver can read the
                // status code from it.
                serviceCallback.onFailure(retrofit2.HttpException(response))
                return
            }
            try {
                // A missing or blank body becomes "{}", so success with no content yields an empty
                // object, and invalid JSON throws into the catch. onSuccess runs inside the try,
                // so an exception thrown by the callback itself also reaches onFailure.
                serviceCallback.onSuccess(JSONObject(response.body()?.string().orEmpty().ifBlank { "{}" }))
            } catch (e: Exception) {
                serviceCallback.onFailure(e)
            }
        }

        /**
         * Transport errors such as no connection or a timeout, and cancellation of the Call,
         * arrive here.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            serviceCallback.onFailure(t)
        }
    }
}
