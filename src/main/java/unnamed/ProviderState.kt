package unnamed

/**
 * The provider a provider screen shows: its id, the topic title searched (null on the detail
 * screen), its type ("Provider" filters by provider name, any other by source id) and the page size.
 */
data class ProviderState(
    val id: String? = null,
    val title: String? = null,
    val type: String? = null,
    val limit: Int = 10
)
