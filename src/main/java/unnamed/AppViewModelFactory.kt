/*
 * Assembles a new ExternalLinkOpener on each get() call by taking one instance from each of four
 * injected providers and passing them to its constructor.
 */
package unnamed

class AppViewModelFactory(
    anotherQualifier: ServiceModule,
    private val appAnalyticsProvider: InjectedProvider<AppAnalytics>,
    private val systemMessageUtilProvider: InjectedProvider<DialogLauncher>,
    private val coroutineUtilsProvider: InjectedProvider<CoroutineScopeFactory>,
    private val customTabsUtilProvider: InjectedProvider<CustomTabsLauncherUiUtil>
) : InjectedProvider<ExternalLinkOpener> {
    override fun get(): ExternalLinkOpener {
        val analytics = appAnalyticsProvider.get()
        val messageUtil = systemMessageUtilProvider.get()
        val coroutineUtils = coroutineUtilsProvider.get()
        val customTabsUtil = customTabsUtilProvider.get()
        // The argument order must match the ExternalLinkOpener constructor.
        return ExternalLinkOpener(analytics, messageUtil, coroutineUtils, customTabsUtil)
    }
}
