/*
 * Completes a deferred with the device token from an asynchronous task, logging and completing
 * with null when the task fails.
 */
package unnamed

import timber.log.Timber

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred

class DeviceTokenListener(private val token: CompletableDeferred<String?>) :
    OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.e("Fetching FCM registration token failed : ${task.exception}")
            token.complete(null)
        } else {
            val next = task.result as String?
            if (next.isNullOrEmpty()) {
                Timber.d("Could not get device token")
                token.complete(null)
            } else {
                token.complete(next)
            }
        }
    }
}
