/*
 * Unfollows a channel and moves channelFollowState from loading to success or error. On success it
 * also lowers the follower count by one.
 */
package unnamed

suspend fun unfollowChannelCoroutine(viewModel: ChannelDetailViewModel, channelId: Int, callback: ChannelUpdateListener) {
    viewModel.channelFollowState.value = Resource.loading(null)

    val result = viewModel.channelListRepository.unfollowChannel(channelId)
    // Any status other than SUCCESS or ERROR leaves the state at loading.
    when (result.status) {
        ResultStatus.SUCCESS -> {
            viewModel.channelFollowState.value = Resource.success(Pair(true, false))
            viewModel.updateFollowersCount(-1, false, callback)
        }
        ResultStatus.ERROR -> viewModel.channelFollowState.value = Resource.error(result.status.name, null)
        else -> {}
    }
}
