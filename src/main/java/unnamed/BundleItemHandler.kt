/*
 * Runs once per back-stack entry. It sets the shared Ref flag to handled and adds the entry to the
 * controller with the captured destination, the bundle and an empty list.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Ref

class BundleItemHandler(
    private val handled: Ref.BooleanRef,
    private val handler: NavigationController,
    private val viewContext: NavigationDestination,
    private val bundle: Bundle,
) : (NavigationBackStackEntry) -> Unit {
    override fun invoke(entry: NavigationBackStackEntry) {
        handled.element = true
        val list = emptyList<NavigationBackStackEntry>()
        handler.addBackStackEntry(viewContext, bundle, entry, list)
    }
}
