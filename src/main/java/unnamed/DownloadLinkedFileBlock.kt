/*
 * Does the download on the IO dispatcher and returns to the caller's dispatcher. Each outcome then
 * reaches onCompletion in a single call: the saved path with true, or a message with false.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.services.LoginBridgeService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Downloads [link] with the session's auth cookie into [directoryToSaveFile] (as [fileName], or
 * the link's last path segment) and reports the saved path, or the failure's message, to
 * [onCompletion].
 */
class DownloadLinkedFileBlock(
    private val link: String,
    private val opener: ExternalLinkOpener,
    private val loginBridgeService: LoginBridgeService,
    private val context: Context,
    private val authCookieManager: CookieStore,
    private val directoryToSaveFile: File,
    private val fileName: String?,
    private val onCompletion: (String?, Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder().url(link).apply {
                    // The Cookie header is added only when authCookie is present and not blank.
                    // The cookie jar below supplies cookies as well.
                    authCookieManager.authCookie?.takeIf { it.isNotBlank() }?.let { header("Cookie", it) }
                }.build()
                // A new client is built for each download. The use block closes the response even
                // after a failure.
                OkHttpClient.Builder().cookieJar(authCookieManager.cookieJar).build().newCall(request).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        // A response that is not 2xx, or has no body, gives a message such as
                        // "Download failed (404)".
                        Pair("Download failed (${response.code})", false)
                    } else {
                        // The final request's URL is used, so after a redirect the name comes from
                        // the redirected path. For example, …/files/report.pdf gives report.pdf.
                        val name = fileName?.takeIf { it.isNotBlank() } ?: File(response.request.url.pathSegments.lastOrNull().orEmpty()).name
                        directoryToSaveFile.mkdirs()
                        val file = File(directoryToSaveFile, name)
                        // Any existing file with this name is overwritten.
                        file.outputStream().use { body.byteStream().copyTo(it) }
                        Pair(file.path, true)
                    }
                }
            } catch (exception: Exception) {
                Timber.e(exception)
                // Any exception becomes its message, which may be null, together with false.
                Pair(exception.message, false)
            }
        }
        onCompletion(result.first, result.second)
    }
}
