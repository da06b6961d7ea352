/*
 * One Function0 whose type code picks what invoke produces for the target: a view model factory,
 * the clipboard service, a new topic adapter, or a state reset.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailSearchFragment
import com.zalnovik.learning.lxp.detail.LXPDetailFragment

class LazyProvider3(val target: Any?, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {

        // A target that does not match its type code fails with ClassCastException.
        return when (type) {
            0 -> (target as ChannelDetailSearchFragment).viewModelFactory
            1 -> (target as LXPDetailFragment).requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            2 -> with(target as ManageTopicsFragment) {
                TopicListAdapter(
                    enableVerticalDisplay = false,
                    viewModel.topicsLoader,
                    TopicMoreOptionsHandler(this)
                )
            }
            else -> {
                // Any code other than 0, 1 or 2 sets the state to false and returns Unit.
                with(target as MutableState<Boolean>) {
                    value = false
                }
            }
        }
    }
}
