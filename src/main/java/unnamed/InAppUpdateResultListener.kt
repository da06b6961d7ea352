/*
 * Receives the result of the in-app update flow launched from LoginActivity. Results are only
 * acted on while activity.inAppUpdate.updateState is 1. Each outcome is logged, and a cancelled
 * update also closes the activity held by inAppUpdate.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zalnovik.learning.login.LoginActivity
import timber.log.Timber

class InAppUpdateResultListener(val activity: LoginActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (activity.inAppUpdate.updateState == 1) {
            // RESULT_OK is -1, RESULT_CANCELED is 0 and the failure code here is 1, so a result
            // matches at most one of these independent checks.
            if (result.resultCode == Activity.RESULT_OK) {
                Timber.tag("CreateUpdateGoalViewModel")
                    .d("Update flow Completed! Result code: %s", result.resultCode)
            }

            if (result.resultCode == Activity.RESULT_CANCELED) {
                Timber.tag("CreateUpdateGoalViewModel")
                    .d("Update flow Canceled! Result code: %s", result.resultCode)
                // This finishes inAppUpdate.activity, not this listener's activity field directly.
                activity.inAppUpdate.activity.finish()
            }

            if (result.resultCode == 1) {
                Timber.tag("CreateUpdateGoalViewModel")
                    .d("Update flow Failed! Result code: %s", result.resultCode)
            }
        }
    }
}
