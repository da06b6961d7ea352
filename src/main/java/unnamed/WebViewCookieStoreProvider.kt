/*
 * Each get builds a new CookieStore from a fresh java.net CookieManager, the shared WebView
 * CookieManager instance and secure storage fetched from its provider.
 */
package unnamed

import java.net.CookieManager

class WebViewCookieStoreProvider(
    serviceAEntity: ServiceModule,
    private val secureStorageProvider: InjectedProvider<SecureStoragePreferences>
) : InjectedProvider<CookieStore> {

    override fun get(): CookieStore {
        return CookieStore(
            cookieManager = CookieManager(),
            webkitCookieManager = android.webkit.CookieManager.getInstance(),
            secureStorage = secureStorageProvider.get()
        )
    }
}
