/*
 * Turns a push-notification bundle into navigation extras. It swaps the event id string for an
 * enum, flags the bundle as processed, picks a NavigateState from the event and merges everything
 * into a new bundle. The input bundle is changed in place, and a bundle already flagged as
 * processed is returned untouched, so a second call never re-parses the converted eventTypeId.
 */
package unnamed

import timber.log.Timber

import android.os.Bundle
import com.zalnovik.learning.models.NavigateState
import com.zalnovik.learning.models.PushNotificationEvent
import java.io.Serializable

object NotificationBundleProcessor {
    fun processNotificationBundle(notificationBundle: Bundle): Bundle {
        Timber.v("ANDROID-6362, CreateNotificationIntentExtras -> (getNotificationBundleFromIntent) called")
        if (notificationBundle.containsKey("isBundleProcessed") && notificationBundle.getBoolean("isBundleProcessed")) {
            Timber.v("ANDROID-6362, CreateNotificationIntentExtras -> (getNotificationBundleFromIntent) $notificationBundle")
            return notificationBundle
        }
        // eventTypeId arrives as a string and is replaced by the enum. A null string maps to code
        // 0, while non-numeric text makes toInt throw.
        if (notificationBundle.containsKey("eventTypeId")) {
            val string = notificationBundle.getString("eventTypeId")
            notificationBundle.putSerializable(
                "eventTypeId",
                PushNotificationEvent.fromInt(string?.toInt() ?: 0)
            )
        }
        if (notificationBundle.containsKey("cardId")) {
            notificationBundle.putString("cardId", notificationBundle.getString("cardId"))
        }
        notificationBundle.putBoolean("isBundleProcessed", true)
        notificationBundle.putBoolean("isNotification", true)
        val serializable: Serializable = notificationBundle.getSerializable("eventTypeId") ?: PushNotificationEvent.NONE
        // The four training events go to training details when loId is present and to the
        // transcript otherwise. The approval reminder goes to approval, and every other event,
        // including NONE, goes home.
        val state = if (serializable != PushNotificationEvent.TRAINING_REQUEST_APPROVED && serializable != PushNotificationEvent.TRAINING_ASSIGNED && serializable != PushNotificationEvent.TRAINING_REQUEST_DENIED && serializable != PushNotificationEvent.TRAINING_DUE_SOON) {
            if (serializable == PushNotificationEvent.TRAINING_APPROVAL_REMINDER) {
                NavigateState.NavigateToApproval
            } else if (serializable == PushNotificationEvent.NONE) {
                NavigateState.NavigateToHome
            } else {
                NavigateState.NavigateToHome
            }
        } else if (notificationBundle.containsKey("loId")) {
            NavigateState.NavigateToTrainingDetails
        } else {
            NavigateState.NavigateToTranscript
        }
        // loId defaults to "0" when it is absent. putAll runs last, so a same-named key in the
        // notification bundle overrides trainingLoId, eventId or destinationId set here.
        val bundle = BundleBuilder.createBundle("trainingLoId" to notificationBundle.getString("loId", "0"))
        bundle.putString("eventId", serializable.toString())
        bundle.putInt("destinationId", state.ordinal)
        bundle.putAll(notificationBundle)
        return bundle
    }
}
