package com.zalnovik.learning.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import org.robolectric.Shadows.shadowOf

/**
 * The device's camera app is a device: asked for a picture (MediaStore.ACTION_IMAGE_CAPTURE, e.g. an observation
 * attachment's Take photo), it "takes" the picture in an image file: writes the file's bytes to the request's
 * EXTRA_OUTPUT and answers RESULT_OK. The start's `camera:FILE` step uses it while such a request waits (else the
 * CameraX stand-in sees FILE).
 */
object CameraAppStandIn {
    private val answered = HashSet<Intent>()

    /** The camera request the app made and nobody answered yet, or null. */
    fun waiting(driver: ScreenDriver): Intent? =
        driver.outsideIntents.lastOrNull { it.action == MediaStore.ACTION_IMAGE_CAPTURE && it !in answered }

    fun takePicture(driver: ScreenDriver, request: Intent, picture: File) {
        answered += request
        @Suppress("DEPRECATION") val output = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
            ?: throw IllegalStateException("the camera request names no output")
        // The app's FileProvider names its roots: "files" (the app's files folder) and "cache".
        val root = when (output.pathSegments.first()) {
            "files" -> driver.activity.filesDir
            "cache" -> driver.activity.cacheDir
            else -> throw IllegalStateException("the camera cannot write to $output")
        }
        File(root, output.pathSegments.drop(1).joinToString("/")).apply { parentFile?.mkdirs() }.writeBytes(picture.readBytes())
        shadowOf(driver.activity).receiveResult(request, Activity.RESULT_OK, Intent())
    }
}
