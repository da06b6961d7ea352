/*
 * Reports the chosen topic option to the parent fragment manager as a fragment result, then
 * dismisses the bottom sheet.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.checkIns.settings.TopicsMoreOptionsBottomSheetFragment
import com.zalnovik.learning.models.checkIns.TopicsMoreOptions
import com.zalnovik.learning.models.checkIns.TopicsMoreOptionsActions

class TopicsMoreOptionsListener(private val fragment: TopicsMoreOptionsBottomSheetFragment) : OptionSelectionListener<TopicsMoreOptions> {
    override fun onOptionSelected(data: TopicsMoreOptions) {
        // This when covers both actions and yields the action's own value; adding an action
        // requires a new branch here before the code compiles.
        val optionIndex: Int = when (data.action) {
            TopicsMoreOptionsActions.RESTORE -> TopicsMoreOptionsActions.RESTORE.value
            TopicsMoreOptionsActions.EDIT -> TopicsMoreOptionsActions.EDIT.value
        }
        val result = Bundle()
        result.putInt("key_selected_more_option", optionIndex)
        // The option is stored as an int under key_selected_more_option and sent under this
        // request key before the sheet closes.
        fragment.parentFragmentManager.setFragmentResult("KEY_TOPICS_MORE_OPTIONS", result)
        fragment.dismiss()
    }
}
