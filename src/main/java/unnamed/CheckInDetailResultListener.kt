/*
 * Reacts to the option picked on the check-in's more-options sheet. It reads the chosen option and
 * the conversation id from the result bundle, then dispatches on the option string. Settings and
 * share remove the detail screen from the back stack and navigate to a new destination. Archive
 * and delete open confirmation dialogs whose confirm actions receive the fragment and the
 * conversation id.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment

class CheckInDetailResultListener(val fragment: CheckInDetailFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Either key may be absent and read as null; a null or unrecognised option matches no
        // branch, so the result is ignored.
        val selectedOption = result.getString("key_selected_more_option")
        val conversationId = result.getString("conversation_id")
        when (selectedOption) {
            "settings_checkin" -> {
                // Popping first takes the detail screen off the back stack before settings opens;
                // the conversation id is passed on even when it is null.
                fragment.findNavController().popBackStack()
                fragment.findNavController().navigateSafely(ActionCheckInDetailToSettings(conversationId))
            }

            "archive_checkin" -> {
                // The dialog is built only while the fragment has a context, otherwise the choice
                // is silently dropped; a missing localized title becomes an empty string.
                fragment.context?.let { nt ->
                    fragment.viewModel.systemMessageUtil.createConfirmDialog(
                        nt,
                        fragment.viewModel.getLocalization()?.items?.get("Perf.Check-Ins.ParticipantPage.ArchiveCheckInModal.title") ?: "",
                        R.string.confirm,
                        R.string.alert_dialog_cancel,
                        CheckInDetailLaunchAction(fragment, conversationId),
                        UnitCallback()
                    )
                }
            }

            "share_checkIn" -> {
                // Unlike settings, share replaces a missing conversation id with an empty string.
                val action = CheckInDetailToShareCheckInArgs(conversationId ?: "")
                fragment.findNavController().popBackStack()
                fragment.findNavController().navigate(action)
            }

            "delete_checkin" -> {
                // The delete dialog uses a resource title and a localized description, which falls
                // back to empty when the localization or its key is missing.
                fragment.context?.let { ct ->
                    fragment.viewModel.systemMessageUtil.createAlertDialog(
                        ct,
                        fragment.getString(R.string.delte_checkin_alert_title),
                        fragment.viewModel.getLocalization()?.items?.get("Perf.Check-Ins.ParticipantPage.DeleteCheckInModal.description") ?: "",
                        R.string.confirm,
                        R.string.alert_dialog_cancel,
                        DeleteConversationAction(fragment, conversationId),
                        UnitCallback(), true
                    )
                }
            }
        }
    }
}
