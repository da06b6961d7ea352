package unnamed

import android.os.Looper
import kotlinx.coroutines.Deferred

/**
 * A FileImageSource target gets a Target kept on its view's request manager. Any other target gets
 * a plain deferred result.
 */
fun ImageRequest.resolveTarget(requestJob: Deferred<ResponseWrapper>): ImageFetchResult {
    return when (val callback = target) {
        is FileImageSource -> {
            val requestManager = callback.view().getRequestManager()
            // Locking the request manager keeps its target, job and reusable flag consistent with
            // each other.
            synchronized(requestManager) {
                val target = when {
                    // Reuse needs an existing target, the main thread and the reusable flag.
                    // Clearing the flag lets only one request reuse it.
                    requestManager.target != null && Looper.myLooper() == Looper.getMainLooper() && requestManager.reusable -> {
                        // Only reuse the existing Target if it's safe to do so.
                        requestManager.reusable = false
                        requestManager.target!!.apply {
                            this.deferred = requestJob
                        }
                    }
                    else -> {
                        // Else, create a new Target, cancel the old job, and replace the Target.
                        requestManager.job?.cancel()
                        requestManager.job = null
                        ImageTarget(requestManager.context, requestJob).also { requestManager.target = it }
                    }
                }

                target
            }
        }
        else -> ImageDeferredResult(requestJob)
    }
}
