package unnamed

/**
 * Returns the value stored under [key] in [configuration], or null when there is none.
 */
fun <T> findValue(configuration: ItemDetail2, key: AccessibilityKey<T>): T {
    // A missing key yields null through an unchecked cast, whatever T is.
    val defaultValue: () -> Any? = { null }
    @Suppress("UNCHECKED_CAST")
    return (configuration.props[key] ?: defaultValue()) as T
}
