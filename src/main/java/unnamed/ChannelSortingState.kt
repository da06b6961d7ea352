/*
 * Holds the channel sort options and the chosen one, if any.
 */
package unnamed

data class ChannelSortingState(
    val channelSortingList: List<String> = emptyList(),
    val selectedSort: String? = null,
)
