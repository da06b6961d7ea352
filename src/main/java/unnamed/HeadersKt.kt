/*
 * Finds the first Content-Type header, ignoring case, and returns its value or null.
 */
package unnamed

internal fun ArrayList<HttpHeader>.findContentTypeHeader(): String? =
    firstOrNull { it.name.equals("Content-Type", ignoreCase = true) }?.value
