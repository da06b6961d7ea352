/*
 * Holds one shared LazyValue that wraps the null-returning NullProvider.
 */
package unnamed

object NullProviderHolder {
    val nullProvider = LazyValue(NullProvider)
}
