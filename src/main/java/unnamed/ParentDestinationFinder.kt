/*
 * Returns a destination's parent graph only when that destination is the graph's start
 * destination, else null.
 */
package unnamed

internal object ParentDestinationFinder : Function1<Destination, DestinationGraph?> {
    override operator fun invoke(destination: Destination): DestinationGraph? {
        val parent = destination.parent
        return if (parent == null || parent.startDestId != destination.id) null else parent
    }
}
