package unnamed

/**
 * Coroutine body that stores each received value in [ChannelListViewModel.followedChannels].
 */
class StateSetterCoroutine(
    private val viewModel: ChannelListViewModel
) : suspend (PagingHolder) -> Unit {
    override suspend fun invoke(value: PagingHolder) {
        // Each emission replaces the previous value; nothing is merged.
        viewModel.followedChannels.value = value
    }
}
