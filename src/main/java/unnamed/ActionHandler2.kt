/*
 * Runs one of four unrelated actions on the incoming value, chosen by the variant fixed at
 * construction. Each branch casts both the value and the target to the types it expects, so a
 * mismatched pair throws ClassCastException. Any variant other than 0, 1 or 2 takes the attendance
 * branch.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.checkIns.personalNote.MarkdownBottomSheetFragment
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.MarkAttendanceState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.liveData

class ActionHandler2(val target: Any, val variant: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        when (variant) {
            0 -> {
                val s = value as String
                val vm = target as DashboardSharedWithMeViewModel
                vm.searchQuery.update { s }
            }

            1 -> {
                val list = value as List<*>
                val fragment = target as LXPDetailFragment
                fragment.updateSelectedAttachment(list)
                Unit
            }

            2 -> {
                val booleanValue = value as Boolean
                val fragment = target as MarkdownBottomSheetFragment
                // True is treated as the keyboard being shown, so keyboardHidden is cleared; the
                // style bar refresh starts only while the markdown editor has focus.
                if (booleanValue) {
                    (fragment.activity as? MainActivity)?.keyboardHidden = false
                    if (fragment.binding.markdownEditText.hasFocus()) {
                        val markdownEditText = fragment.binding.markdownEditText
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        // This runs in the view lifecycle scope, so it is cancelled when the
                        // fragment's view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch(block = MarkdownStyleBarUpdater(markdownEditText, null))
                    }
                } else {
                    (fragment.activity as? MainActivity)?.keyboardHidden = true
                }
                Unit
            }

            else -> {
                val state = value as MarkAttendanceState
                // Returns a LiveData whose block runs the collector once the LiveData has an
                // active observer.
                liveData { AttendanceStateCollector(state, target as MarkAttendanceViewModel)(this) }
            }
        }
}
