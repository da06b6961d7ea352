/*
 * Downloads a document with cookies and opens it, and falls back to opening the URL externally if
 * that call throws.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.courseplayer.DocumentOpener
import java.io.File

class DocumentOpenCoroutine(
    private val context: Context,
    private val externalLinkOpener: ExternalLinkOpener,
    private val url: String,
    private val fileName: String,
    private val outputFile: File,
    private val callback: NoOpStringCallback
) {
    fun openDocument() {
        try {
            // The opener is built with empty strings, nulls and false, and takes its analytics,
            // message and coroutine helpers from the external link opener.
            val documentOpener = DocumentOpener(
                context, "", "",
                null, null, false,
                externalLinkOpener.analytics,
                externalLinkOpener.systemMessageUtil,
                externalLinkOpener.coroutineUtils
            )
            documentOpener.downloadAndOpenWithCookie(
                url, false, fileName, null, outputFile, fileName, callback
            )
        } catch (e: Exception) {
            // Any Exception from building the opener or from the download call ends here; a new
            // opener with the same arguments then hands the URL off instead.
            DocumentOpener(
                context, "", "",
                null, null, false,
                externalLinkOpener.analytics,
                externalLinkOpener.systemMessageUtil,
                externalLinkOpener.coroutineUtils
            ).openExternalUrl(url)
        }
    }
}
