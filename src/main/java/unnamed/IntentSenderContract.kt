package unnamed

import android.content.Context
import android.content.Intent

/**
 * Wraps an [IntentSenderRequest] into a launch intent and turns the returned data and result code
 * into an [ActivityResult].
 */
public class IntentSenderContract : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    override fun createIntent(context: Context, input: IntentSenderRequest): Intent {
        // The request travels as an extra under a fixed action and key string.
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
        // The result code and a possibly null intent pass through uninterpreted.
        return ActivityResult(intent, resultCode)
    }
}
