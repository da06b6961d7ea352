package unnamed

import timber.log.Timber

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Returns the full URL, base included, with limit and offset set. For example, "feed?limit=5&q=x"
 * with 10 and 20 ends in "?q=x&limit=10&offset=20". The receiver is returned unchanged if parsing
 * fails or anything throws.
 */
fun String.addLimitAndOffset(limit: Int, offset: Int, baseUrl: String): String {
    var result = this
    try {
        val url = (baseUrl + result).replace("//", "/").toHttpUrlOrNull() ?: return result
        val newUrl = url.newBuilder().build()
        // Rebuild the query without any existing limit/offset parameters
        val newBuilder = newUrl.newBuilder().query(null)
        // Other parameters keep their order, and repeated values are all kept.
        for (name in newUrl.queryParameterNames) {
            if (name != "limit" && name != "offset") {
                for (value in newUrl.queryParameterValues(name)) {
                    newBuilder.addQueryParameter(name, value)
                }
            }
        }
            Timber.v("Extension,  -> (addYourLimitAndOffsetForCustomFeeds) before append $newBuilder")
            newBuilder.addQueryParameter("limit", limit.toString())
            newBuilder.addQueryParameter("offset", offset.toString())
            Timber.v("Extension,  -> (addYourLimitAndOffsetForCustomFeeds) after append $newBuilder")
            result = newBuilder.build().toString()
    } catch (ignored: Exception) {

    }
    return result
}


/**
 * A blank input, or one that cannot be parsed, is returned exactly as given, without the https
 * prefix.
 */
fun String.resolveUrl(): String {
    var urlString = this
    if (urlString.isBlank()) return urlString

    // 1. Protocol Check
    // Without a scheme, https is assumed.
    if (!urlString.startsWith("http://") && !urlString.startsWith("https://")) {
        urlString = "https://$urlString"
    }
    // 2. Parse the URL
    val httpUrlBuilder = urlString.toHttpUrlOrNull()?.newBuilder() ?: return this

    val portalUrl = PortalStateHolder.portalUrl.toHttpUrlOrNull()
    // If the portal URL does not parse, cdnHost is null, no host matches, and the URL is only
    // normalised.
    val cdnHost = portalUrl?.host

    // 3. Host Check
    // URLs on any other host are returned as parsed, without further modification.
    if (httpUrlBuilder.build().host != cdnHost) {
        return httpUrlBuilder.build().toString()
    }

    // 4. Hash Check
    // If it already has a hash, return immediately.
    if (httpUrlBuilder.build().queryParameter("file_hash") != null) {
        return httpUrlBuilder.build().toString()
    }

    // 5. Hash Injection
    // Add hash if it belongs to an upload path
    if (this.contains("cdn/upload") || this.contains("/file-upload/")) {
        httpUrlBuilder.addQueryParameter("file_hash", PortalStateHolder.fileHash)
    }
    urlString = httpUrlBuilder.build().toString()

    return urlString
}

fun String?.isImage(): Boolean {
    if (this == null) return false

    return this.startsWith("image/")
}

fun String?.isVideo(): Boolean {
    if (this == null) return false

    return this.startsWith("video/")
}
