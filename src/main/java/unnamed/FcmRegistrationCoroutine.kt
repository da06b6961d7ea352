/*
 * Fetches a push token, returning early if there is none, then waits on the Firebase installation
 * ID task. Failure, cancellation or a thrown exception complete the deferred with false; the
 * success path hands the deferred to RegistrationListener.
 */
package unnamed

import timber.log.Timber

import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.CompletableDeferred

suspend fun PushTokenProvider.registerToken() {
  val token = this.fetchToken().await() ?: return
  val deferred = CompletableDeferred<Boolean>()
  try {
    val instanceId = FirebaseInstallations.getInstance().id
    instanceId.addOnSuccessListener(RegistrationListener(deferred, this, token))
    instanceId.addOnFailureListener { deferred.complete(false) }
    instanceId.addOnCanceledListener { deferred.complete(false) }
  } catch (e: Exception) {
    Timber.d("(register) Exception while get instance ID ${e.message}")
    deferred.complete(false)
  }
  // Suspends until a listener or the catch block completes the deferred; a later complete call has
  // no effect once it is done.
  if (deferred.await()) {
    Timber.v("SUCCESSFULLY REGISTERED")
  }
}
