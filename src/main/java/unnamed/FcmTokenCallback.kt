/*
 * Completes a pending boolean with false when the FCM token fetch fails or yields a null or empty
 * token, logging either case. With a token it launches DeregisterDeviceLambda on a new default
 * coroutine scope, passing both tokens, the deferred and the repository.
 */
package unnamed

import timber.log.Timber

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

class FcmTokenCallback(
    private val deferred: CompletableDeferred<Boolean>,
    private val repository: PushTokenProvider,
    private val token: String
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful.not()) {
            Timber.e("Fetching FCM registration token failed : " + task.exception)
            deferred.complete(false)
            return
        }

        val deviceToken = task.result as String?
        if (deviceToken.isNullOrEmpty()) {
            Timber.d("Could not get device token")
            deferred.complete(false)
            return
        }

        // This path does not complete the deferred here but hands it to the launched coroutine.
        CoroutineScopeFactory.createDefaultScope().launch {
            DeregisterDeviceLambda(
                deviceToken,
                token,
                deferred,
                repository
            ).invoke()
        }
    }
}
