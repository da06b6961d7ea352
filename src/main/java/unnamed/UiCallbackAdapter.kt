package unnamed

import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.ui.CustomAppBarLayout

/**
 * Function1 dispatching on [kind]: a channel click, or the app bar setup of the event detail screen.
 */
class UiCallbackAdapter(
    private val handler: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        // Every kind other than 0 takes the app bar branch, and handler must then be a
        // UnifiedEventDetailFragment.
        when (kind) {
            0 -> {
                // ChannelItemUiModel click -> viewModel.followChannel(item)
                val vm = handler as ChannelListViewModel
                // Data must be a non-null ChannelItemUiModel, or the cast throws.
                val channel = data as ChannelItemUiModel
                vm.followChannel(channel)
            }
            else -> {
                val fragment = handler as UnifiedEventDetailFragment
                val binding = fragment.binding
                val appBar: CustomAppBarLayout = binding.appBarLayout
                // Data is ignored here; only the fragment's binding is used.
                appBar.setLayoutCallback(AppBarLayoutCallback(appBar, binding))
            }
        }
    }
}
