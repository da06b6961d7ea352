/*
 * Shows download failure dialogs through DialogHelper. With no network it shows only a reconnect
 * message and never offers the callbacks. Otherwise the error code picks a title and message, and
 * a retry/cancel choice is wired to positiveActionEvent and negativeActionEvent.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.R
import com.zalnovik.learning.models.DownloadError
import javax.inject.Inject

internal class SystemMessageDisplayer @Inject constructor(
    private val systemMessageUtil: DialogHelper
): DownloadUtils {

    override fun showDownloadError(
        context: Context,
        error: Int,
        positiveActionEvent: () -> Unit,
        negativeActionEvent: () -> Unit
    ) {
        // The network check comes before the error code, so even an insufficient-space error shows
        // the reconnect message while offline.
        if (!context.isNetworkAvailable()) {
            systemMessageUtil.showBadge(context, R.string.alert_please_reconnect_to_internet, R.string.alert_title_network_connection_lost, false)
            return
        }

        // Insufficient space has its own texts, and both network codes share the retry texts. Any
        // other code, including unknown ones, gets the file-not-available texts.
        val (titleResId, messageResId) = when (error) {
            DownloadError.DOWNLOAD_INSUFFICIENT_SPACE.value -> {
                Pair(R.string.alert_title_insufficient_space, R.string.alert_message_insufficient_space)
            }

            DownloadError.DOWNLOAD_NETWORK_WAS_LOST.value,
            DownloadError.DOWNLOAD_NETWORK_CURRENTLY_UNAVAILABLE.value-> {
                Pair(R.string.retry_download, R.string.download_generic_error)
            }

            else -> {
                Pair(R.string.alert_title_file_not_available, R.string.alert_message_file_not_available)
            }
        }

        systemMessageUtil.showChoice(context, titleResId, messageResId,  R.string.retry, R.string.cancel, positiveActionEvent, negativeActionEvent)
    }
}
