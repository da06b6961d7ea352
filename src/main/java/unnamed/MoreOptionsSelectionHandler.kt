/*
 * Turns a choice in the active check-ins more-options sheet into a fragment result. The result
 * carries an action key and the view model's conversation id, and is posted under
 * "key_select_more_options" on the activity's fragment manager.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.checkIns.participantDetail.ActiveCheckInsMoreOptionsBottomSheetFragment
import com.zalnovik.learning.models.checkIns.MoreActiveCheckInsAction
import com.zalnovik.learning.models.checkIns.MoreActiveCheckInsOption

class MoreOptionsSelectionHandler(
    private val fragment: ActiveCheckInsMoreOptionsBottomSheetFragment
) : OptionSelectionListener<MoreActiveCheckInsOption> {

    override fun onOptionSelected(option: MoreActiveCheckInsOption) {
        // The when is exhaustive over the four actions, so adding an action to the enum forces a
        // new branch here.
        val selectedMoreOptionValue = when (option.action) {
            MoreActiveCheckInsAction.SETTINGS -> {
                ""
            }
            MoreActiveCheckInsAction.ARCHIVE -> "archive_checkin"
            MoreActiveCheckInsAction.DELETE -> "delete_checkin"
            MoreActiveCheckInsAction.SHARE -> "share_checkIn"
        }
        val result = Bundle().apply {
            putString("key_selected_more_option", selectedMoreOptionValue)
            putString("conversation_id", fragment.viewModel.conversationId)
        }
        // If the fragment is no longer attached to an activity, no result is posted, but the sheet
        // is still dismissed below for actions other than SHARE.
        fragment.activity?.supportFragmentManager?.setFragmentResult("key_select_more_options", result)
        // SHARE leaves the sheet open after posting its result, while every other action closes
        // it.
        if (MoreActiveCheckInsAction.SHARE != option.action)
            fragment.dismiss()
    }
}
