package unnamed

import com.zalnovik.learning.LearningApp

/**
 * Addresses of card media. A path the LXP host serves (an upload such as "/cdn/uploads/x.png")
 * becomes an address on that host; full addresses are kept as they are.
 */
object MediaUrlResolver {

    @JvmStatic
    fun resolveUrl(url: String): String {
        if (url.isBlank() || url.startsWith("http://") || url.startsWith("https://")) return url
        val host = LearningApp.component?.apiClientProvider?.get()?.baseUrl?.toString()?.trimEnd('/') ?: return url
        return host + "/" + url.trimStart('/')
    }

    /** True for an image mime type such as "image/png". */
    @JvmStatic
    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image", ignoreCase = true) == true

    /** True for a video mime type such as "video/mp4". */
    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video", ignoreCase = true) == true
}
