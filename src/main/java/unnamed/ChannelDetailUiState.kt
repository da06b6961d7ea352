/*
 * Holds the channel detail screen state as one immutable value; the defaults describe a screen
 * still loading its detail, with no channel data, no carousels and no follow or unfollow request
 * running.
 */
package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel

data class ChannelDetailUiState(
    val isMoreMenuVisible: Boolean = false,
    val isPrivateChannel: Boolean = false,
    val showResumeLearning: Boolean? = false,
    val canViewFollowers: Boolean? = false,
    val channelImageUrl: String? = null,
    val channelName: String? = null,
    val channelDescription: String? = null,
    val channelId: Int? = null,
    val channelFollowersCount: Int? = null,
    val channelTopics: List<ChannelDetailApiModel.Topic>? = null,
    val channelIsFollowing: Boolean? = null,
    val channelWidgetText: String? = null,
    val carousalList: List<ChannelDetailApiModel.Carousel> = emptyList(),
    val isDetailLoading: Boolean = true,
    val isFollowUnFollowLoading: Boolean = false
)
