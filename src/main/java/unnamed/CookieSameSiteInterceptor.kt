/*
 * Forwards each request unchanged and returns the server's response in every path, but first
 * copies a value from the response's Set-Cookie headers into the cookie store of
 * authCookieManager. For the first header that starts with "c-s", it picks the store's cookies and
 * overwrites the value of the first one whose name contains "c-s". If no cookie matches, the store
 * is left as it was.
 */
package unnamed

import timber.log.Timber

import java.net.URI
import okhttp3.Interceptor
import okhttp3.Response

class CookieSameSiteInterceptor(val authCookieManager: CookieStore) :

    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val tokenRequest = original.newBuilder().build()
        val response = chain.proceed(tokenRequest)
        val cookies = response.headers("Set-Cookie")
        for (header in cookies) {
            if (header.startsWith("c-s")) {
                Timber.v("SAMESITE got cookie from response")
                // Takes the text between "c-s=" and the first ";", so "c-s=abc; Path=/" yields
                // "abc".
                val value = header.substringAfter("c-s=").substringBefore(";")
                try {
                    val uri = authCookieManager.domainAndProtocol.orEmpty()
                    Timber.v("SAMESITE domain is --- $uri")
                    // A blank domainAndProtocol searches every cookie in the store; otherwise only
                    // the cookies the store returns for that URI are searched.
                    val listOfCookies =
                        if (uri.isBlank()) authCookieManager.cookieManager.cookieStore.cookies
                        else authCookieManager.cookieManager.cookieStore.get(URI(uri))

                    for (index in 0 until listOfCookies.size) {
                        val cookie = listOfCookies[index]
                        Timber.v("SAMESITE found this cookie ${cookie.name}")
                        if (cookie.name.contains("c-s")) {
                            cookie.value = value
                            Timber.v("SAMESITE set java cookie from response")
                            // Only the first matching cookie is updated, and the response is
                            // returned at once.
                            return response
                        }
                    }
                    // Only the first matching header is handled.
                    return response
                } catch (e: Exception) {
                    Timber.v(e.toString())
                    // Any failure, such as a malformed URI, is logged and ends the header scan;
                    // the response is still returned below.
                    break
                }
            }
        }
        return response
    }
}
