/*
 * Bundles a request's URL, method, headers, optional body and extras into one value.
 */
package unnamed

data class NetworkRequest2(
    val url: String,
    val method: String,
    val headers: NetworkHeaders,
    val body: HttpRequestBody?,
    val extras: Extras
) {
    override fun toString() =
        "NetworkRequest(url=$url, method=$method, headers=$headers, body=$body, extras=$extras)"
}
