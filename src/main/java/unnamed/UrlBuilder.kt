package unnamed

/**
 * Joins a path onto an address: ("https://h/x/", "/visit") gives "https://h/x/visit".
 */
object UrlBuilder {
    @JvmStatic
    fun appendPath(url: String, path: String): String = url.trimEnd('/') + "/" + path.trimStart('/')
}
