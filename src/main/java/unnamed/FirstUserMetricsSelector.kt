/*
 * Picks the first user metrics entry, or null for an empty list.
 */
package unnamed

import com.zalnovik.learning.models.UserMetrics

class FirstUserMetricsSelector : Function1<List<UserMetrics>, UserMetrics?> {
    override fun invoke(metrics: List<UserMetrics>): UserMetrics? = metrics.firstOrNull()
}
