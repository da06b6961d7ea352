/*
 * Turns a back-stack entry into the entry for where the navigator sends its destination, or null
 * when the entry has no destination or navigation yields none.
 */
package unnamed

internal class BackStackNavigator
    (private val navigator: DestinationNavigator<Destination>, private val navOptions: NavigationOptions?) :
    Function1<BackStackEntry, BackStackEntry?> {

    override operator fun invoke(backStackEntry: BackStackEntry): BackStackEntry? {
        val originDestination = backStackEntry.destination ?: return null

        return navigator.navigate(originDestination, backStackEntry.arguments, navOptions)?.let {
            // If the destination is unchanged, the existing entry is kept.
            if (it == originDestination) backStackEntry
            else {
                navigator.getNavigatorFor().createEntry(it, it.addInArgs(backStackEntry.arguments))
            }
        }
    }
}
