/*
 * Deferred fragment action that branches on caseId: case 0 refreshes a goal attachment, and any
 * other value submits the poll answer of a poll detail fragment. The fragment and payload are cast
 * to the types the chosen case needs, so a mismatched pair throws ClassCastException.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.lxp.poll.LxpPollDetailFragment
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentActionFunction(
    val fragment: Fragment,
    val payload: Any,
    val caseId: Int
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> {
                val fragment = this.fragment as GoalAttachmentsFragment
                val attachment = payload as GoalAttachmentBean.FileData
                GoalAttachmentsFragment.refreshAttachment(fragment, attachment)
            }
            else -> {
                val f = this.fragment as LxpPollDetailFragment
                val s = payload as MutableState<Boolean>
                // The flag is cleared on the caller's thread before the IO submission starts.
                s.value = false
                val vm = f.viewModel
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.submitPollAnswer()
                }
            }
        }
    }
}
