/*
 * Lists the error categories: no connection, no data, serialization, unknown.
 */
package unnamed

enum class ErrorType {
    NO_INTERNET,
    NO_DATA,
    SERIALIZATION,
    UNKNOWN
}
