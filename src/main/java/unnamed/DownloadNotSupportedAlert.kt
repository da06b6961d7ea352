package unnamed

import com.zalnovik.learning.R
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend block that shows a cancelable one-button alert, using the parent's utilities
 * and activity.
 */
fun downloadNotSupportedAlert(
    parent: DownloadTrainingCommand
): suspend CoroutineScope.() -> Unit = {
    with(parent) {
        systemMessageUtil.showProgress(
            activity = baseSessionActivity,
            title = R.string.document_download_not_supported_title,
            message = R.string.document_download_not_supported_message,
            positiveButtonText = R.string.alert_ok,
            cancelable = true
        )
    }
}
