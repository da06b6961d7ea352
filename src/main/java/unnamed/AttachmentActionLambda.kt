/*
 * Does one of two jobs chosen by mode. With mode 0 it treats its argument as a Boolean and enables
 * or dims the owner's action button. With any other mode it treats the argument as an attachment
 * and opens it. A file that exists on disk is opened through a FileProvider URI with an
 * ACTION_VIEW intent. Otherwise it is downloaded through the fragment's view model when the
 * network is up, or a connection-lost snackbar is shown. Owner and argument must match the mode,
 * or the casts throw ClassCastException.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import java.io.File

class AttachmentActionLambda(
    private val owner: Any,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(newTextValue: Any?) {
        when (mode) {
            0 -> { // ActionHolder action button enable state
                @Suppress("UNCHECKED_CAST")
                val isFabEnabled = newTextValue as Boolean
                @Suppress("UNCHECKED_CAST")
                val holder = owner as ActionHolder

                holder.actionButton.isEnabled = isFabEnabled

                // A disabled button stays visible but is drawn at half opacity.
                holder.actionButton.alpha = if (isFabEnabled) 1.0f else 0.5f
            }
            else -> { // ObservationAttachmentsFragment attachment click
                val attachmentModel = newTextValue as ObservationAttachments
                val fragmentRef = owner as ObservationAttachmentsFragment

                if (!attachmentModel.attachmentPath.isNullOrEmpty()
                    && File(attachmentModel.attachmentPath.toString()).exists()
                ) {
                    val contextRef = fragmentRef.context
                    // The package name is used as the FileProvider authority, and a null context
                    // skips opening.
                    val uri: Uri? = contextRef?.let {
                        FileProvider.getUriForFile(
                            it, it.packageName,
                            File(attachmentModel.attachmentPath.toString())
                        )
                    }
                    uri?.let { u ->
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(u, fragmentRef.context?.contentResolver?.getType(u))
                        // The viewing app can read the file only through this grant.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        try {
                            fragmentRef.startActivity(intent)
                        } catch (e: Exception) {
                            with(FragmentUtils) { fragmentRef.showToastRes(R.string.app_not_found) }
                        }
                    }
                } else if (fragmentRef.networkUtilWrapper.isNetworkAvailable()) {
                    fragmentRef.viewModel.callbackDownloadAttachment(
                        attachmentModel,
                        MessageSnackbarHandler(fragmentRef)
                    )
                } else {
                    showSnackbar(
                        R.string.alert_message_network_connection_lost,
                        fragmentRef.binding.root
                    )
                }
            }
        }
    }
}
