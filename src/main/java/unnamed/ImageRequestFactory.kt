package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import javax.inject.Inject

/**
 * Builds Glide requests whose URL carries headers from the auth cookie; the cookie is read again
 * for every request built, so a changed cookie affects only later loads.
 */
class ImageRequestFactory @Inject constructor(
    @JvmField val authCookieManager: CookieStore,
    httpClientManager: NetworkClient
) {

    /**
     * Returns null for a destroyed or finishing Activity, so callers must handle a null builder.
     */
    fun loadDrawable(context: Context, url: String?): GlideRequestBuilder2<Drawable>? {
        if (!isContextAlive(context)) {
            return null
        }

        Preconditions.checkNotNull(
            context,
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
        )
        // The request manager comes from the given context, so loads follow that context's
        // lifecycle.
        val requestManager = Glide.get(context).requestManagerRetriever.get(context)
        val requestBuilder = GlideRequestBuilder2(
            requestManager.glide,
            requestManager,
            Drawable::class.java,
            requestManager.context
        )
        return requestBuilder.load(buildGlideUrl(url))
    }

    fun loadBitmap(context: Context, url: String?): GlideRequestBuilder2<Bitmap>? {
        if (!isContextAlive(context)) {
            return null
        }

        Preconditions.checkNotNull(
            context,
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
        )
        val requestManager = Glide.get(context).requestManagerRetriever.get(context)
        // Bitmap requests always carry the bitmap decode options
        val requestBuilder = GlideRequestBuilder2(
            requestManager.glide,
            requestManager,
            Bitmap::class.java,
            requestManager.context
        ).apply(GlideRequestManager.DECODE_TYPE_BITMAP)
        // A null url is passed through to Glide inside the wrapper.
        return requestBuilder.load(buildGlideUrl(url))
    }

    // Wraps the url together with headers built from the auth cookie
    private fun buildGlideUrl(url: String?): Any? {
        val authCookie = authCookieManager.getAuthCookie()
        val urlBuilder = LazyHeaders.Builder()
        urlBuilder.a(authCookie)
        urlBuilder.a = true
        return UrlWithHeaders(url, LazyHeaders(urlBuilder.headers))
    }

    companion object {

        @JvmStatic
        fun isContextAlive(context: Context?): Boolean {
            if (context != null) {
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
