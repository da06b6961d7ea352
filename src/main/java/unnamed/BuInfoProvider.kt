/*
 * Builds a new SsoLoginLauncher on each get() call, taking the SSO authentication service and the
 * corp info service from their providers at that moment.
 */
package unnamed

import com.zalnovik.learning.services.CorpInfoService
import com.zalnovik.learning.services.CorpInfoService_Factory
import com.zalnovik.learning.services.ISSOAuthenticationInfoService

class BuInfoProvider(
        colorFactory: ServiceModule,
        private val ssoInfoProvider: SsoInfoServiceProvider,
        private val corpInfoProvider: CorpInfoService_Factory
) : InjectedProvider {
    override fun get(): Any {
        // The provider's result is cast unchecked, so a value of another type throws here, before
        // the corp info provider is asked.
        val ssoAuthenticationInfoService = ssoInfoProvider.get() as ISSOAuthenticationInfoService
        val corpInfoService: CorpInfoService = corpInfoProvider.get()
        return SsoLoginLauncher(ssoAuthenticationInfoService, corpInfoService)
    }
}
