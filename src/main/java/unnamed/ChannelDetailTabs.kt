package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The fixed carousels of a channel by id, in tab order: the first tab, About, then all content.
 * A carousel whose default label is one of these values takes its key as id.
 */
object CarouselKeys {
    val labels: Map<Int, String> = linkedMapOf(-100 to "Home", -102 to "About", -103 to "All Content")
}

/**
 * One tab of the channel detail: its carousels as sections, or the About details.
 */
data class TabSource(
    val tabName: String,
    val tabId: String,
    val tabRandomId: String,
    val carousalList: List<TabItem>,
    val aboutTabDetails: AboutTabDetails? = null,
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
) {
    // The names ChannelDetailScreensKt reads.
    val id: String get() = tabId
    val refreshKey: String get() = tabRandomId
    val sections: List<TabItem> get() = carousalList
    val socialInfo: AboutTabDetails? get() = aboutTabDetails
}

/**
 * One section (carousel) of a tab with its cards. Titles are a string resource (or null) and the
 * text to use without one.
 */
data class TabItem(
    val sectionTitle: Pair<Int?, String>?,
    val carouselTitle: Pair<Int?, String>?,
    val totalItems: Int?,
    val carouselItem: ChannelDetailApiModel.Carousel,
    val smartCardList: List<SmartCardModel>,
    val isLoading: Boolean
) {
    val cards: List<SmartCardModel> get() = smartCardList
}

/**
 * The About tab: whether curators are shown, the channel's privacy and its user list counts.
 */
data class AboutTabDetails(
    val showChannelCurators: Boolean = false,
    val isPrivateChannel: Boolean = false,
    val curators: Int? = null,
    val collaborators: Int? = null,
    val trustedCollaborators: Int? = null
) {
    val isEnabled: Boolean get() = showChannelCurators
    val curatorCount: Int? get() = curators
    val collaboratorCount: Int? get() = collaborators
    val trustedCollaboratorCount: Int? get() = trustedCollaborators
}

/**
 * What the channel detail screen shows.
 */
data class ChannelDetailState(
    val channelId: Int? = null,
    val channelName: String? = null,
    val isPrivateChannel: Boolean = false,
    val isChannelFollowing: Boolean = false,
    val channelImageUrl: String? = null,
    val channelDescription: String? = null,
    val followingCount: Int? = null,
    val topicNameList: List<ChannelDetailApiModel.Topic>? = null,
    val isFollowingStateEnabled: Boolean = false,
    val channelWidgetCode: String? = null,
    val carousels: List<ChannelDetailApiModel.Carousel> = emptyList(),
    val showResumeLearningSection: Boolean = false,
    val showUsers: Boolean = false,
    val isLoading: Boolean = false,
    val isChannelFollowUnFollowLoading: Boolean = false
) {
    val imageUrl: String? get() = channelImageUrl
    val name: String? get() = channelName
    val description: String? get() = channelDescription
    val isPrivate: Boolean get() = isPrivateChannel
    val followerCount: Int? get() = followingCount
    val followersVisible: Boolean get() = showUsers
    val topics: List<ChannelDetailApiModel.Topic>? get() = topicNameList
    val widgetHtml: String? get() = channelWidgetCode
}

/** Whether the channel's filter sheet is shown (ChannelDetailScreensKt reads it so). */
val ChannelDetailFilterState.isVisible: Boolean get() = showFilter

fun interface ChannelUpdateListener {
    fun onChannelUpdated(channel: ChannelDetailApiModel)
}

/**
 * Keys of the content filters.
 */
enum class FilterKeys(val value: String) {
    TYPE("content_type"),
    LANGUAGE("languages"),
    COLLABORATOR("collaborators"),
    CURATOR("curators")
}
