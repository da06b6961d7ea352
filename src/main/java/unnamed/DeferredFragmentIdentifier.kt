/*
 * Holds a path list and a nullable label, compared by value equality.
 */
package unnamed

data class DeferredFragmentIdentifier(
    val path: List<Any>,
    val label: String?,
)
