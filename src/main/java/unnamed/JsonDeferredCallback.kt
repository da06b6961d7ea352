/*
 * Bridges a ServiceCallback to a CompletableDeferred, completing it with the JSON response or
 * failing it with the error.
 */
package unnamed

import com.zalnovik.learning.services.ServiceCallback
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

internal class JsonDeferredCallback(
    private val deferred: CompletableDeferred<JSONObject>,
) : ServiceCallback<JSONObject> {
    override fun onSuccess(response: JSONObject) {
        deferred.complete(response)
    }

    override fun onFailure(error: Throwable?) {
        deferred.completeExceptionally(error!!)
    }
}
