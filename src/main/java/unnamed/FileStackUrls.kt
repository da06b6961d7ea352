package unnamed

import android.content.Context

/*
 * Addresses of uploaded (Filestack) media: a path the LXP host serves becomes an address on that
 * host, full addresses stay as they are (MediaUrlResolver). Callers name this in four ways.
 */

fun resolveFileStackUrl(context: Context, url: String?): String? = url?.let { MediaUrlResolver.resolveUrl(it) }

@JvmName("resolveFileStackUrlOf")
fun Context.resolveFileStackUrl(url: String?): String? = resolveFileStackUrl(this, url)

object FileStackUrlSigner {
    @JvmStatic
    fun resolveFileStackUrl(context: Context, url: String?): String? = unnamed.resolveFileStackUrl(context, url)
}

object FileStackUrlResolver {
    @JvmStatic
    fun resolveFileStackUrl(context: Context, url: String?): String? = unnamed.resolveFileStackUrl(context, url)
}
