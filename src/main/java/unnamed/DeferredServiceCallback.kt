/*
 * Bridges a callback-style service to coroutines by completing the held deferred with the JSON
 * response or the failure, and also builds a detector report task from the same held value.
 */
package unnamed

import com.zalnovik.learning.services.ServiceCallback
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

/**
 * Holds either the [CompletableDeferred] completed by the service callbacks
 * or the [ModuleOptions] used by [createTask].
 */
class DeferredServiceCallback(
    val deferred: Any,
) : ServiceCallback<JSONObject>, RequestProvider {

    override fun onFailure(e: Throwable?) {
        (deferred as CompletableDeferred<JSONObject>).completeExceptionally(e!!)
    }

    override fun onSuccess(response: JSONObject) {
        (deferred as CompletableDeferred<JSONObject>).complete(response)
    }

    /**
     * Picks the thick client when isDynamiteAvailable returns true, else the thin one, then puts
     * the held value into the module request as options; this cast throws unless it is
     * ModuleOptions, just as the callbacks throw unless it is a CompletableDeferred.
     */
    override fun createTask(): ReportTask {
        val detectorOptions = DetectorOptions()
        if (isDynamiteAvailable()) {
            detectorOptions.clientType = ClientType.TYPE_THICK
        } else {
            detectorOptions.clientType = ClientType.TYPE_THIN
        }
        val builder = ModuleRequestBuilder()
        builder.moduleOptions = deferred as ModuleOptions
        detectorOptions.moduleRequest = ModuleRequest(builder)
        return ReportTask(detectorOptions, 0)
    }
}
