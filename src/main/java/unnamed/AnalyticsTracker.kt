/*
 * Injected singleton that only holds three dependencies and defines no methods of its own.
 */
package unnamed

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsTracker @Inject constructor(
    val appAnalytics: AppAnalytics,
    val networkUtilWrapper: NetworkUtilWrapper,
    val amplitudeEventCache: AmplitudeEventCache
) {
}
