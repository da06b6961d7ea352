/*
 * Loads the image at url through the holder's glide loader and blocks until it arrives. It then
 * scales the image to the screen width, keeps its aspect ratio and stores it in scaledBitmap.
 */
package unnamed

import android.graphics.Bitmap
import timber.log.Timber
import kotlin.jvm.internal.Ref

suspend fun LoadScaledBitmap(
    url: Ref.ObjectRef<String?>,
    holder: LoginBridgeViewHolder,
    scaledBitmap: Ref.ObjectRef<Bitmap?>
) {
    try {
        // A null url leaves scaledBitmap untouched.
        val currentUrl = url.element ?: return

        val request = holder.glide.loadBitmap(holder.itemView.context, currentUrl)
        val bitmapFuture = if (request != null) {
            request.submit().get()
        } else {
            null
        }

        bitmapFuture?.let { bitmap ->
            val ratio = bitmap.height.toFloat() / bitmap.width.toFloat()
            val width = holder.itemView.resources.displayMetrics.widthPixels

            scaledBitmap.element = Bitmap.createScaledBitmap(
                bitmap,
                width,
                (width * ratio).toInt(),
                false
            )
        }
    } catch (e: Exception) {
        // Any failure is only logged, so scaledBitmap keeps its previous value.
        Timber.d(e)
    }
}
