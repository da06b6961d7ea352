/*
 * Handles the result of a push token fetch. It completes the deferred with false when the fetch
 * fails or the token is null or empty, and otherwise hands the token to registration.
 */
package unnamed

import timber.log.Timber

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

class TokenRegistrationListener(
        private val deferred: CompletableDeferred<Boolean>,
        private val tokenProvider: PushTokenProvider,
        private val projectId: String
) : RefreshCallback {
    override fun onComplete(task: LoadTask<String?>) {
        if (!task.isSuccessful) {
            Timber.e("Fetching FCM registration token failed : ${task.exception}")
            deferred.complete(false)
            return
        }

        val token = task.result
        if (token.isNullOrEmpty()) {
            Timber.d("Could not get device token")
            deferred.complete(false)
            return
        }
        // The deferred stays open here and is passed to registerTokenWork on the IO scope, which
        // decides its final value.
        tokenProvider.coroutineUtils.io.launch {
            registerTokenWork(token = token, projectId = projectId, deferred = deferred, tokenProvider = tokenProvider)
        }
    }
}
