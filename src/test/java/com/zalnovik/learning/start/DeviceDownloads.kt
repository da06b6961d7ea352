package com.zalnovik.learning.start

import android.app.DownloadManager
import android.net.ConnectivityManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/**
 * The device's download manager is a system service: Robolectric's keeps the requests the app enqueues and downloads
 * none. This stand-in does the download for the start: each pending request, while the device has a network, is
 * fetched with its headers to its destination file, and its sizes and status are set as the system's would be
 * (successful, or failed on an error answer), so the app's download workers that follow it go on.
 */
object DeviceDownloads {
    @Suppress("UNCHECKED_CAST")
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        if (app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo == null) return
        val requests = ShadowDownloadManager::class.java.getDeclaredField("requestMap").apply { isAccessible = true }
            .get(null) as Map<Long, DownloadManager.Request>
        synchronized(ShadowDownloadManager::class.java) { requests.values.toList() }.forEach { request ->
            val shadow = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
            if (shadow.status != 0 && shadow.status != DownloadManager.STATUS_PENDING) return@forEach
            val connection = URL(shadow.uri.toString()).openConnection() as HttpURLConnection
            shadow.requestHeaders.forEach { connection.addRequestProperty(it.first, it.second) }
            shadow.status = runCatching {
                if (connection.responseCode !in 200..299) return@runCatching DownloadManager.STATUS_FAILED
                val bytes = connection.inputStream.use { it.readBytes() }
                File(shadow.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(bytes)
                shadow.totalSize = bytes.size.toLong()
                shadow.bytesSoFar = bytes.size.toLong()
                DownloadManager.STATUS_SUCCESSFUL
            }.getOrDefault(DownloadManager.STATUS_FAILED)
        }
    }
}
