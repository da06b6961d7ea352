/*
 * Assembles a fresh AppAnalytics on every get call from Firebase Analytics, the held app, a cached
 * Amplitude store and a connectivity checker.
 */
package unnamed

import com.zalnovik.learning.LearningApp
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsProvider(
    private val contextHolder: ContextHolder,
    private val cacheProvider: InjectedProvider<AmplitudeEventCache>,
    colorFactory: ServiceModule
) : InjectedProvider<AppAnalytics> {

    override fun get(): AppAnalytics {
        // Throws ClassCastException if the held instance is not a LearningApp.
        val app = contextHolder.instance as LearningApp
        val amplitudeCache = cacheProvider.get()
        return AppAnalytics(
            FirebaseAnalytics.getInstance(app),
            app,
            amplitudeCache,
            ConnectivityCheckerImpl(app)
        )
    }
}
