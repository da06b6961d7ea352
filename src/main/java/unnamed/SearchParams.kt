package unnamed

/**
 * What a provider learning search looks in: the provider (its name or source id) and its type
 * ("Provider" filters by provider name, any other type by source id).
 */
data class SearchParams(
    val providerIds: String? = null,
    val contentType: String? = null
)
