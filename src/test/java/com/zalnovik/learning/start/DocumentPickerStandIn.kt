package com.zalnovik.learning.start

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.ByteArrayInputStream
import java.io.File
import org.robolectric.Shadows.shadowOf

/**
 * The system's document picker is a device screen: it answers the app's last ACTION_OPEN_DOCUMENT with the file
 * given (a content Uri through the app's FileProvider, of a copy in the app's files under the file's own name; the
 * Uri's stream is handed to the content resolver as the picked document's, since Robolectric on Java 17 cannot close a
 * provider's file descriptor). The start's `pick:FILE` step; tests call [pick].
 */
object DocumentPickerStandIn {
    fun pick(activity: Activity, outsideIntents: List<Intent>, file: File) {
        val request = outsideIntents.lastOrNull { it.action == Intent.ACTION_OPEN_DOCUMENT }
            ?: throw AssertionError("no document picker is open")
        val mimeMap = shadowOf(android.webkit.MimeTypeMap.getSingleton())
        mapOf("txt" to "text/plain", "pdf" to "application/pdf", "png" to "image/png", "jpg" to "image/jpeg", "docx" to
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document").forEach { (ext, type) ->
            mimeMap.addExtensionMimeTypeMapping(ext, type)
        }
        val copy = File(activity.filesDir, "shared/${file.name}").apply { parentFile!!.mkdirs() }
        file.copyTo(copy, overwrite = true)
        // FileProvider keeps the roots it read per authority for the process; each test's app has its files elsewhere.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        val uri = FileProvider.getUriForFile(activity, activity.packageName, copy)
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(copy.readBytes()))
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }
}
