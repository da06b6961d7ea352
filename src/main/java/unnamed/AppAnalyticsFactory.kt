/*
 * Creates a new AnalyticsTracker on each get() call, built from the current values of the app
 * analytics, network util and event cache providers.
 */
package unnamed

class AppAnalyticsFactory(
    module: ServiceModule,
    val appAnalyticsProvider: InjectedProvider<AppAnalytics>,
    val networkUtilProvider: InjectedProvider<NetworkUtilWrapper>,
    val amplitudeCacheProvider: InjectedProvider<AmplitudeEventCache>
) : InjectedProvider<AnalyticsTracker> {

    override fun get(): AnalyticsTracker {
        return AnalyticsTracker(
            appAnalyticsProvider.get(),
            networkUtilProvider.get(),
            amplitudeCacheProvider.get()
        )
    }

}
