package unnamed

import com.zalnovik.learning.services.PushNotificationService
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import timber.log.Timber
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Fetches the device's Firebase Cloud Messaging token and registers it.
 * @param pushNotificationService - service used when registering the token
 * @param coroutineUtils - coroutine helpers
 */
class PushTokenProvider @Inject constructor(
    val pushNotificationService: PushNotificationService,
    val coroutineUtils: CoroutineScopeFactory,
) {
    /**
     * Retrieves the current Firebase Cloud Messaging (FCM) registration token asynchronously.
     *
     * The returned Deferred is completed by [DeviceTokenListener]; if requesting the token throws,
     * it is completed with null.
     *
     * @return A Deferred containing the FCM token as a String (or null).
     */
    fun fetchToken(): Deferred<String?> {
        val token = CompletableDeferred<String?>()

        // If getting the instance or asking for the token throws, the deferred completes with null
        // at once, so callers awaiting it do not wait forever.
        try {
            val firebaseInstance = FirebaseMessaging.getInstance()

            firebaseInstance.token.addOnCompleteListener(DeviceTokenListener(token))
        } catch (exception: Exception) {
            Timber.d("Exception get current token ${exception.message}")
            token.complete(null)
        }

        return token
    }

    /**
     * Deregisters the device's FCM token at the portal (registration: the registerToken extension).
     *
     * This method first waits for the token from [fetchToken], then requests the Firebase installation ID
     * and hands both to [FcmTokenCallback].
     *
     * If there is no token or requesting the installation ID throws, false is returned.
     *
     * @return A Deferred containing true if deregistration was successful, false otherwise.
     */
    suspend fun deregisterToken(): Deferred<Boolean> {
        // Suspends until the token deferred completes, either from the listener or with null from
        // the catch block.
        val refreshedToken = fetchToken().await()

        return if (refreshedToken == null) {

            // This deferred is already completed, so callers get false without any installation ID
            // request.
            CompletableDeferred(value = false)
        } else {

            val tokenRegistration = CompletableDeferred<Boolean>()
            try {
                FirebaseInstallations
                    .getInstance()
                    .id
                    .addOnCompleteListener(FcmTokenCallback(tokenRegistration, this, refreshedToken))

            } catch (exception: Exception) {
                Timber.d("(register) Exception while get instance ID ${exception.message}")
                // Completing here keeps the returned deferred from staying pending when no
                // listener was attached.
                tokenRegistration.complete(value = false)
            }

            tokenRegistration
        }
    }
}
