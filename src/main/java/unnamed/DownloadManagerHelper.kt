/*
 * Wraps the system DownloadManager, looked up once from the application context, to queue
 * downloads into the app's external Downloads folder with a Cookie header, and to move a finished
 * download elsewhere. Both enqueue methods build the same request settings: Wi-Fi or mobile,
 * roaming and metered allowed, and a visible notification. They differ in the file name used,
 * whether the download id is returned, and how the Cookie header is built. moveDownloadToInternal
 * copies the downloaded file and then always drops the DownloadManager entry and the source.
 */
package unnamed

import timber.log.Timber

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred

class DownloadManagerHelper @Inject constructor(
    val applicationContext: Context
) {

    val downloadManager: DownloadManager

    init {
        downloadManager =
            applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * Returns the DownloadManager id, which moveDownloadToInternal needs to remove the entry
     * later.
     */
    fun enqueueDownload(
        title: String,
        absoluteUrl: String,
        requestHeaders: ArrayList<Pair<String, String>>?,
        authCookieManager: CookieStore
    ): Long {
        val downloadUri = Uri.parse(absoluteUrl)
        val request = DownloadManager.Request(downloadUri).apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setAllowedOverRoaming(true)
            setAllowedOverMetered(true)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            setTitle(title)
            setDestinationInExternalFilesDir(
                applicationContext,
                Environment.DIRECTORY_DOWNLOADS,
                File(absoluteUrl).name
            )
        }
        // Headers are added in list order, and a null list adds none; the auth cookie header
        // always follows them.
        requestHeaders?.forEach {
            request.addRequestHeader(it.first, it.second)
        }
        request.addRequestHeader("Cookie", authCookieManager.authCookie)

        return downloadManager.enqueue(request)
    }

    /**
     * Unlike enqueueDownload, this names the file after the title and returns nothing, and a null
     * cookie store sends no Cookie header at all.
     */
    @SuppressLint("VisibleForTests")
    fun enqueueWithAuthCookie(title: String, absoluteUrl: String, cookieStore: CookieStore?) {
        val downloadUri = Uri.parse(absoluteUrl)
        val request = DownloadManager.Request(downloadUri).apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setAllowedOverRoaming(true)
            setAllowedOverMetered(true)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            setTitle(title)
            setDestinationInExternalFilesDir(
                applicationContext,
                Environment.DIRECTORY_DOWNLOADS,
                title
            )
        }
        if (cookieStore != null) {
            val authCookie = cookieStore.authCookie
            // Looks up the session cookie stored for the base URL
            val sessionCookie = try {
                // Only the first stored cookie whose name contains the session id name is used,
                // written as name=value.
                cookieStore.cookieManager.cookieStore.get(URI(cookieStore.domainAndProtocol))
                    .firstOrNull { it.name.contains("ASP.NET_SessionId") }
                    ?.let { (it.name + "=" + it.value).trim() }
            } catch (e: Exception) {
                // Any failure in parsing the URI or reading the store is logged and gives null, so
                // only the auth cookie is sent.
                Timber.v(e.toString())
                null
            }
            // When a session cookie is found, both cookies share one header, joined by "; ".
            request.addRequestHeader(
                "Cookie",
                if (sessionCookie != null) authCookie + "; " + sessionCookie else authCookie
            )
        }
        downloadManager.enqueue(request)
    }

    /**
     * Completes the deferred before returning, so awaiting it never suspends. It gives the target
     * only when the copy succeeds and the target exists, and null otherwise. copyRecursively does
     * not overwrite, so an existing target throws and also gives null.
     */
    fun moveDownloadToInternal(
        id: Long,
        source: File,
        target: File
    ): CompletableDeferred<File?> {
        val result = CompletableDeferred<File?>()
        try {
            if (source.exists()) {
                val copyCompleted = source.copyRecursively(target)
                if (copyCompleted) {
                    if (target.exists()) {
                        Timber.v("Download uri File exists ${target.absolutePath}")
                        result.complete(target)
                    } else result.complete(null)
                } else {
                    Timber.v("File move to internal storage failed")
                    result.complete(null)
                }
            } else {
                Timber.v("File to move does not exists")
                result.complete(null)
            }
        } catch (e: Exception) {
            result.complete(null)
        } finally {
            // Runs on every path, including failures: the DownloadManager entry is removed and the
            // source is deleted.
            downloadManager.remove(id)
            if (source.exists()) {
                source.deleteRecursively()
            }
        }
        return result

    }

}
