package unnamed

/**
 * Represents the list of available sorting and filtering options for channels.
 *
 * @property [channelSortingList] The sorting options.
 * @property [myChannelFilterList] The filter options.
 */
data class ChannelSortFilterList(
    val channelSortingList: List<String> = emptyList(),
    val myChannelFilterList: List<String> = emptyList()
)
