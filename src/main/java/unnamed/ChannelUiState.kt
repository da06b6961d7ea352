package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

/**
 * Outcome of a follow or unfollow request on the channel list and search screens: the channel, whether
 * the request succeeded (null: no outcome yet), its label for the message, the busy flag, whether a
 * message is due, and which request it was.
 */
data class ChannelUiState(
    val channel: ChannelItemUiModel? = null,
    val isFollow: Boolean? = null,
    val label: String? = null,
    val isBusy: Boolean = false,
    val isVisible: Boolean = false,
    val status: FollowStatus? = null
) {
    val followStatus: FollowStatus?
        get() = status

    val success: Boolean?
        get() = isFollow

    val item: ChannelItemUiModel?
        get() = channel
}
