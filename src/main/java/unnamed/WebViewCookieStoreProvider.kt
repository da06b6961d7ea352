package unnamed

import java.net.CookieManager

class WebViewCookieStoreProvider(
    serviceAEntity: AppModule,
    private val secureStorageProvider: InjectedProvider<SecureStorage2>
) : InjectedProvider<AppCookieStore> {

    /**
     * Every get creates a new in-memory CookieManager but shares the single process-wide WebView
     * cookie manager.
     */
    override fun get(): AppCookieStore {
        return AppCookieStore(
            virtualMemoryCookieManager = CookieManager(),
            webViewCookiesManager = android.webkit.CookieManager.getInstance(),
            secureStorage = secureStorageProvider.get()
        )
    }
}
