/*
 * Sets the injected java.net cookie manager to accept all cookies and exposes it as an OkHttp
 * cookie jar. It also serves an auth cookie and a domain string, each of which falls back to
 * secure storage.
 */
package unnamed

import java.net.CookieManager
import java.net.CookiePolicy
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.JavaNetCookieJar

@Singleton
class CookieStore @Inject constructor(
    val cookieManager: CookieManager,
    val webkitCookieManager: android.webkit.CookieManager,
    val secureStorage: SecureStoragePreferences
) {
    init {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
    }

    var cachedDomainAndProtocol: String? = null
    var cachedAuthCookie: String? = null

    /**
     * A non-null cached value wins; otherwise secure storage is read on each access.
     */
    val authCookie: String?
        get() = cachedAuthCookie ?: secureStorage.getValue("authCookie")
    val domainAndProtocol: String?
        get() = cachedDomainAndProtocol ?: secureStorage.getValue("domainAndProtocol")

    val cookieJar: JavaNetCookieJar = JavaNetCookieJar(cookieManager)

}
