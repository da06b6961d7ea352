/*
 * Yields the parent graph only when the destination is that graph's start destination; otherwise
 * null.
 */
package unnamed

object ActiveRouteFinder : (NavDestination) -> NavGraph? {
    override fun invoke(destination: NavDestination): NavGraph? =
        destination.parent?.takeIf { it.startDestId == destination.id }
}
