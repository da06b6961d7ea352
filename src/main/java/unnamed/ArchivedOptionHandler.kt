/*
 * Turns a chosen archived check-in option into a fragment result carrying the option name and
 * conversation id, then closes the sheet unless the option was share.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.checkIns.participantDetail.ArchivedCheckInsMoreOptionsBottomSheetFragment
import com.zalnovik.learning.models.checkIns.MoreArchivedCheckInsAction
import com.zalnovik.learning.models.checkIns.MoreArchivedCheckInsOption

class ArchivedOptionHandler(val fragment: ArchivedCheckInsMoreOptionsBottomSheetFragment): OptionSelectionListener<MoreArchivedCheckInsOption> {

    override fun onOptionSelected(data: MoreArchivedCheckInsOption) {
        // Any action other than share or restore is sent as an empty name.
        val optionName = when (data.action) {
            MoreArchivedCheckInsAction.SHARE.value -> "share_checkIn"
            MoreArchivedCheckInsAction.RESTORE.value -> "restore_checkIn"
            else -> ""
        }
        val arguments = Bundle()
        arguments.putString("key_selected_more_option", optionName)
        val conversationId = fragment.argsLazy.value.conversationId
        arguments.putString("conversation_id", conversationId)
        // With no attached activity no result is sent, but the sheet may still be dismissed.
        fragment.activity?.supportFragmentManager?.setFragmentResult("key_archived_check_ins_more_options", arguments)
        // Share leaves the sheet open; every other action dismisses it.
        if (data.action != MoreArchivedCheckInsAction.SHARE.value) {
            fragment.dismiss()
        }
    }
}
