package unnamed

import android.content.Context
import com.zalnovik.learning.services.LoginBridgeService
import java.io.File

/**
 * (In a file of its own: UrlUtils.kt holds the URL extensions, another piece.)
 * Downloads a card's file into a folder of the app (the smart-card detail's downloadFile), through the link opener
 * with the signed-in session's bridge and cookies.
 */
class UrlUtils(
    private val linkOpener: ExternalLinkOpener,
    private val loginBridgeService: LoginBridgeService,
    private val cookieStore: CookieStore,
) {
    fun downloadFile(context: Context, link: String, fileName: String, directory: File, onCompletion: (String, Boolean) -> Unit) {
        linkOpener.downloadFile(link, context, loginBridgeService, cookieStore, directory, fileName) { message, success ->
            onCompletion(message.orEmpty(), success)
        }
    }
}
