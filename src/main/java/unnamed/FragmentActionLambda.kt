/*
 * Runs one of three actions picked by kind: loading a channel carousel's content, sending a
 * copy-link course action, or getting a GoalListViewModel owned by the parent fragment.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentActionLambda(
    private val target: Any?,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            target as ChannelDetailFragment
            val vm = target.viewModel as LXPChannelDetailViewModal
            // The id is read before launch, so the IO coroutine works on the id selected when
            // invoke ran.
            val carouselId = target.viewModel.selectedCarouselId
            val sharedVm = target.listViewModel as SharedViewModel
            vm.viewModelScope.launch(Dispatchers.IO) { vm.loadContentForCarousel(carouselId, sharedVm) }
            Unit
        }

        1 ->
            run {
                @Suppress("UNCHECKED_CAST")
                (target as ((CourseAction) -> Unit)?)?.invoke(CourseAction.COPY_CLIPBOARD_LINK)
                Unit
            }

        else ->
            run {
                target as GoalSettingFragment
                // Because the parent fragment is the owner, every child of that parent asking this
                // way gets the same instance.
                ViewModelProvider(target.requireParentFragment(), target.viewModelFactory)[GoalListViewModel::class.java]
            }
    }
}
