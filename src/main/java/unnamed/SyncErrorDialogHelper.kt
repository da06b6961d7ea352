/*
 * Wraps the injected dialog launcher to show two transcript sync failure dialogs. One is a
 * single-button error message. The other is a retry-or-cancel choice that runs the caller's
 * callbacks.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.R
import javax.inject.Inject

class SyncErrorDialogHelper @Inject constructor(val messageUtil: DialogLauncher) {

    fun showSyncErrorDialog(context: Context) {
        messageUtil.showProgress(
            context,
            R.string.transcript_sync_error,
            R.string.sync_failed_please_delete,
            R.string.alert_ok,
            true
        )
    }

    /**
     * Both callbacks are passed through to showChoice together with the retry and cancel labels.
     */
    fun showSyncRetryDialog(
        context: Context,
        positiveActionEvent: () -> Unit,
        negativeActionEvent: () -> Unit
    ) {
        messageUtil.showChoice(
            context,
            R.string.transcript_sync_error,
            R.string.sync_failed_please_retry,
            R.string.retry,
            R.string.cancel,
            positiveActionEvent,
            negativeActionEvent
        )
    }

}
