/*
 * Builds Glide image requests tied to a Context, and URL loads carry the stored auth cookie as a
 * Cookie header. Every loader checks isContextAlive first and returns null instead of a request
 * when the Activity is missing, destroyed or finishing, so callers must handle null. The
 * byte-array overload loads in-memory bytes with no headers.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import javax.inject.Inject

class ImageRequestFactory @Inject constructor(
    @JvmField val authCookieManager: CookieStore,
    httpClientManager: NetworkClient
) {

    fun loadDrawable(context: Context, url: String?): RequestBuilder<Drawable>? {
        if (!isContextAlive(context)) {
            return null
        }

        return Glide.with(context).asDrawable().load(buildGlideUrl(url))
    }

    fun loadBitmap(context: Context, url: String?): RequestBuilder<Bitmap>? {
        if (!isContextAlive(context)) {
            return null
        }

        // Bitmap requests always carry the bitmap decode options
        return Glide.with(context).asBitmap().load(buildGlideUrl(url))
    }

    /**
     * An image the app already holds (e.g. decoded base64).
     */
    fun loadBitmap(context: Context, bytes: ByteArray): RequestBuilder<Bitmap>? {
        if (!isContextAlive(context)) {
            return null
        }
        return Glide.with(context).asBitmap().load(bytes)
    }

    // Wraps the url together with headers built from the auth cookie
    private fun buildGlideUrl(url: String?): Any? {
        // The cookie is read on each call, so a changed cookie applies to the next request built.
        val authCookie = authCookieManager.authCookie
        // A null cookie becomes an empty value, so the Cookie header is still added.
        val headers = LazyHeaders.Builder().addHeader("Cookie", authCookie.orEmpty()).build()
        return GlideUrl(url, headers)
    }

    companion object {

        @JvmStatic
        fun isContextAlive(context: Context?): Boolean {
            if (context != null) {
                // Contexts that are not Activities, such as an application context, always count
                // as alive; only Activities are checked.
                if (context is Activity) {
                    return !context.isDestroyed && !context.isFinishing
                }
                return true
            } else {
                return false
            }
        }
    }
}
