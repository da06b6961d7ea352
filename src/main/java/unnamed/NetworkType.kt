/*
 * Network requirement levels; the constants carry no fields or behaviour here.
 */
package unnamed

enum class NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED,
}
