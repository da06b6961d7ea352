/*
 * Holds one HTTP header as an immutable name and value pair.
 */
package unnamed

data class HttpHeader(
    val name: String,
    val value: String
)
