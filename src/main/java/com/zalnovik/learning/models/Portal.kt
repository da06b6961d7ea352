package com.zalnovik.learning.models

import android.net.Uri

/**
 * A portal address as the user typed it at login, for example "acme.example.com" or
 * "http://127.0.0.1:8080". An address without a scheme is reached over https.
 */
data class Portal(val portalString: String, val userName: String? = null) {

    /**
     * The portal's root, e.g. "https://acme.example.com". The REST services and the content links
     * are resolved against it.
     */
    val baseUrl: Uri
        get() {
            val address = portalString.trim().removeSuffix("/")
            return if (address.contains("://")) Uri.parse(address) else Uri.parse("https://$address")
        }

    /**
     * The portal as it is sent to the server and used in per-portal keys: the address without a
     * trailing slash and without the default https scheme, so Portal(corp) reaches the same portal.
     */
    val corp: String
        get() = portalString.trim().removeSuffix("/").removePrefix("https://")

    /**
     * The domain the portal is hosted on (the host without its first label), reported to analytics
     * as the environment. A host with a single label is its own environment.
     */
    val environment: String
        get() {
            val host = baseUrl.host.orEmpty()
            return host.substringAfter('.', host)
        }
}
