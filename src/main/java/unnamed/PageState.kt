package unnamed

/**
 * Error message of the channel list: as the API gave it and as shown.
 */
data class PageState(
    val messageApi: String? = null,
    val messageUi: String? = null
)
