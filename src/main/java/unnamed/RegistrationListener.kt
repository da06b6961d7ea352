package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import com.zalnovik.learning.services.PushNotificationService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * Receives the Firebase installation id and registers it with the FCM token at the portal; the
 * deferred completes with the portal's answer.
 */
class RegistrationListener(
    private val deferred: CompletableDeferred<Boolean>,
    private val tokenProvider: PushTokenProvider,
    private val token: String
) : OnSuccessListener<String> {
    override fun onSuccess(installationId: String) {
        CoroutineScopeFactory.createDefaultScope().launch {
            registerTokenWork(token = token, projectId = installationId, deferred = deferred, tokenProvider = tokenProvider)
        }
    }
}

/**
 * Registers the device ([projectId], the installation id) and its FCM [token] at the portal and
 * completes [deferred] with whether the portal took it.
 */
suspend fun registerTokenWork(
    token: String,
    projectId: String,
    deferred: CompletableDeferred<Boolean>,
    tokenProvider: PushTokenProvider
) {
    deferred.complete(
        tokenProvider.pushNotificationService.registerDevice(
            PushNotificationService.AzureNotificationRegistration(registrationId = projectId, pushToken = token)
        )
    )
}
