/*
 * Returns a coroutine block that, once launched, shows the parent's
 * document-download-not-supported message with a single OK button on baseSessionActivity.
 */
package unnamed

import com.zalnovik.learning.R
import kotlinx.coroutines.CoroutineScope

fun downloadNotSupportedAlert(
    parent: DownloadTrainingCommand
): suspend CoroutineScope.() -> Unit = {
    with(parent) {
        systemMessageUtil.showProgress(
            baseSessionActivity,
            R.string.document_download_not_supported_title,
            R.string.document_download_not_supported_message,
            R.string.alert_ok,
            true
        )
    }
}
