package unnamed

/**
 * The module the LXP client's provider (HttpClientProvider) belongs to; the provider reads nothing from it.
 */
class ApiClientModule
