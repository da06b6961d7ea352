/*
 * Three small callbacks: one sets a receiver's description to fixed text, one asks the channel
 * list view model to unfollow a channel, and one mirrors an enabled flag onto an action view.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

class SemanticsDescriptionSetter(private val text: String) : Function1<ValueSetter, Unit> {

    override fun invoke(receiver: ValueSetter) {
        receiver.setDescription(text)
    }
}

class ViewStateHandler(private val viewModel: ChannelListViewModel) : Function1<ChannelItemUiModel, Unit> {

    override fun invoke(it: ChannelItemUiModel) {
        viewModel.unfollowChannel(it)
    }
}

class ActionEnabledObserver(private val binding: ActionBinding) : Function1<Boolean, Unit> {

    override fun invoke(isEnabled: Boolean) {
        // A disabled action is drawn at half opacity, as well as being made unclickable.
        binding.actionView.alpha = if (isEnabled) 1.0f else 0.5f
        binding.actionView.isEnabled = isEnabled
    }
}
