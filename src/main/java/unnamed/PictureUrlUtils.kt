package unnamed

import com.zalnovik.learning.models.Portal

/**
 * Profile pictures come as absolute URLs or as paths on the user's portal.
 */
object PictureUrlUtils {

    /**
     * The picture's address: an absolute URL as given, a path resolved against the portal's address; null for
     * a blank one.
     */
    @JvmStatic
    fun buildPictureUrl(pictureUrl: String?, portal: Portal): String? =
        buildPictureUrl(pictureUrl, portal.baseUrl.toString())

    @JvmStatic
    fun buildPictureUrl(pictureUrl: String?, baseUrl: String?): String? {
        if (pictureUrl.isNullOrBlank()) return null
        if (pictureUrl.startsWith("http://") || pictureUrl.startsWith("https://") || baseUrl.isNullOrBlank()) {
            return pictureUrl
        }
        return baseUrl.trimEnd('/') + "/" + pictureUrl.trimStart('/')
    }
}
