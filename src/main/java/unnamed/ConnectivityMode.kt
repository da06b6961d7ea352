/*
 * Enumerates connectivity modes, of which OFFLINE is the only value.
 */
package unnamed

enum class ConnectivityMode {
    OFFLINE
}
