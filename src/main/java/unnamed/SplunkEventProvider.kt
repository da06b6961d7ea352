/*
 * Builds a new logger on every get() call. It reads the user from userProvider and a services
 * instance from servicesFactory at that moment, so each logger reflects whatever the providers
 * return then.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.SplunkServices
import com.zalnovik.learning.services.SplunkServices_Factory

internal class SplunkEventProvider(
    @Suppress("UNUSED_PARAMETER") module: SplunkModule,
    private val userProvider: InjectedProvider<User>,
    private val servicesFactory: SplunkServices_Factory,
) : InjectedProvider<SplunkLogger> {
    override fun get(): SplunkLogger {
        val user = userProvider.get()
        val splunkServices: SplunkServices = servicesFactory.get()
        return SplunkLogger(splunkServices, user)
    }
}
