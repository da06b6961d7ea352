/*
 * Turns a chosen entry in a check-in's more-options sheet into a fragment result. The result holds
 * an action key and the conversation id and is posted on the activity's fragment manager under one
 * request key. Some actions also close the sheet.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailMoreOptionsBottomSheetFragment
import com.zalnovik.learning.models.checkIns.MoreActiveCheckInsAction
import com.zalnovik.learning.models.checkIns.MoreActiveCheckInsOption

class CheckInDetailMoreOptionsSelectionHandler(
    private val fragment: CheckInDetailMoreOptionsBottomSheetFragment
) : OptionSelectionListener<MoreActiveCheckInsOption> {
    override fun onOptionSelected(data: MoreActiveCheckInsOption) {
        val option = data
        // The when covers all four actions with no else branch, so a new MoreActiveCheckInsAction
        // value needs its own key here.
        val actionKey = when (option.action) {
            MoreActiveCheckInsAction.SHARE -> "share_checkIn"
            MoreActiveCheckInsAction.SETTINGS -> "settings_checkin"
            MoreActiveCheckInsAction.ARCHIVE -> "archive_checkin"
            MoreActiveCheckInsAction.DELETE -> "delete_checkin"
        }
        val result = Bundle().apply {
            putString("key_selected_more_option", actionKey)
            putString("conversation_id", fragment.args.conversationId)
        }
        // If the fragment is no longer attached, activity is null and no result is posted.
        fragment.activity?.supportFragmentManager?.setFragmentResult(
            "key_select_more_options",
            result
        )
        // Only archive and delete close the sheet; share and settings leave it open after the
        // result is sent.
        if (option.action == MoreActiveCheckInsAction.ARCHIVE ||
            option.action == MoreActiveCheckInsAction.DELETE
        ) {
            fragment.dismissSheet()
        }
    }
}
