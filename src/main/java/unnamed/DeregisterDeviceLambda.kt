package unnamed

import com.zalnovik.learning.services.PushNotificationService
import kotlinx.coroutines.CompletableDeferred

/**
 * This class is responsible for deregistering the device from push notifications.
 * It sends the given registrationId and pushToken to the push notification service.
 */

class DeregisterDeviceLambda(
    private val registrationId: String,
    private val pushToken: String,
    private val deferredResult: CompletableDeferred<Boolean>,
    private val service: PushTokenProvider
){
    // Deregisters the device from push notifications and completes the deferred result with the answer.
    suspend operator fun invoke()  {
        service
            .pushNotificationService
            .deregisterDevice(PushNotificationService.AzureNotificationRegistration(
                registrationId = registrationId,
                pushToken = pushToken,
            )).also {
                // complete takes effect only once; if the deferred was already completed, it keeps
                // its earlier value.
                deferredResult.complete(it)
            }
    }
}
