/*
 * Opens a document link. Links outside one fixed host and its subdomains are ignored; the rest are
 * turned into a login-bridged URL and downloaded with the auth cookie. Any exception falls back to
 * opening the URL externally.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.zalnovik.learning.courseplayer.DocumentOpener
import com.zalnovik.learning.services.LoginBridgeService
import java.io.File

class OpenDocumentFromUrl(
    private val url: String,
    private val dependencies: ExternalLinkOpener,
    private val loginBridgeService: LoginBridgeService,
    private val context: Context,
    private val downloadInfo: CookieStore,
    private val cacheFile: File,
    private val authCookie: String,
    private val onResult: (String, Boolean) -> Unit
) {
    suspend fun run() {
        var finalUrl = url
        try {
            val urlObj = java.net.URL(url)
            // Only links on the trusted domain or its subdomains are handled
            if (urlObj.host != "portal.example" && !urlObj.host.endsWith(".portal.example")) return

            // Prefers the originalFileName query parameter; otherwise takes the text after the
            // last slash of the raw URL, query string included.
            val fileName = if (url.contains("originalFileName")) {
                Uri.parse(url).getQueryParameter("originalFileName") ?: File(url).name
            } else File(url).name

            // A null bridged URL ends the run without opening anything. Because finalUrl is
            // assigned here, a later failure opens the bridged URL externally, while an earlier
            // one opens the original.
            finalUrl = loginBridgeService.getLoginBridgedURL(url, loginBridgeService.api).await() ?: return
            DocumentOpener(
                context, message = "", trainingTitle = "",
                weTrainAnalytics = dependencies.analytics, systemMessageUtil = dependencies.systemMessageUtil, coroutineUtils = dependencies.coroutineUtils
            ).downloadAndOpenWithCookie(finalUrl, false, fileName, downloadInfo, cacheFile, authCookie, onResult)
        } catch (e: Exception) {
            DocumentOpener(
                context, message = "", trainingTitle = "",
                weTrainAnalytics = dependencies.analytics, systemMessageUtil = dependencies.systemMessageUtil, coroutineUtils = dependencies.coroutineUtils
            ).openExternalUrl(finalUrl)
        }
    }
}
