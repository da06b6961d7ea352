package unnamed

/**
 * The provider of ImageRequestFactory (the factory Dagger generates for its @Inject constructor), which the check-ins
 * and goals view models' providers take (CheckInsViewModelProvider, GoalsPresenterFactory ...): a new one per get(),
 * over the cookie store and the network client.
 */
class SettingsProvider(
    private val authCookieManagerProvider: InjectedProvider<CookieStore>,
    private val httpClientManagerProvider: InjectedProvider<NetworkClient>,
) : InjectedProvider<ImageRequestFactory> {
    override fun get(): ImageRequestFactory = ImageRequestFactory(authCookieManagerProvider.get(), httpClientManagerProvider.get())
}
