/*
 * Reacts to an option picked in the Check-In options menu, which arrives in the result bundle
 * together with a conversation id. Delete opens an alert dialog and archive opens a confirm
 * dialog, each passing the conversation id to its confirm action. Share navigates to the share
 * screen. Any other option is ignored.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R

/**
 * Result listener for handling options menu actions in Check-Ins.
 */
internal class CheckInMenuResultListener(
    private val fragment: ParticipantCheckInsFragment
) : RequestResultListener {

    override fun onResult(requestKey: String, result: Bundle) {
        val selectedOption = result.getString("key_selected_more_option")
        val conversationId = result.getString("conversation_id")

        when (selectedOption) {
            "delete_checkin" -> {
                // Dialogs need a context, so nothing is shown while the fragment is detached. A
                // missing localization or key gives an empty description. The conversation id and
                // the fragment go to TaggedAction, which runs on confirm.
                fragment.context?.let { ctx ->
                    fragment.viewModel.systemMessageUtil.createAlertDialog(
                        ctx,
                        fragment.getString(R.string.delte_checkin_alert_title),
                        fragment.viewModel.localization?.items?.get("Perf.Check-Ins.ParticipantPage.DeleteCheckInModal.description") ?: "",
                        R.string.confirm,
                        R.string.alert_dialog_cancel,
                        TaggedAction(0, conversationId, fragment),
                        UnitCallback(),
                        true
                    )
                }
            }
            "archive_checkin" -> {
                fragment.context?.let { ctx ->
                    fragment.viewModel.systemMessageUtil.createConfirmDialog(
                        ctx,
                        fragment.viewModel.localization?.items?.get("Perf.Check-Ins.ParticipantPage.ArchiveCheckInModal.title") ?: "",
                        R.string.confirm,
                        R.string.alert_dialog_cancel,
                        ConfirmDialogPositiveButtonClickListener(fragment, conversationId),
                        UnitCallback()
                    )
                }
            }
            "share_checkIn" -> {
                // A null conversation id becomes an empty string. navigateUp runs first, so the
                // share action is resolved from the destination below the current one.
                ShareCheckInDirections(conversationId ?: "").let { action ->
                    fragment.findNavController().navigateUp()
                    fragment.findNavController().navigate(action)
                }
            }
        }
    }
}
