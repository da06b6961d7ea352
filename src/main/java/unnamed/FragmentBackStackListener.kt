/*
 * Keeps a navigation state in step with fragment changes reported by a fragment manager, matching
 * each fragment to a back-stack entry by its tag. Method a finds the entry, removes any pair
 * queued for that tag in navigator.g, and passes the entry to navigator.l. It then pops the entry
 * on a pop when navigator.g is empty and the fragment is being removed. Method b acts only on pops
 * and prepares the matching entry for its transition.
 */
package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import androidx.fragment.app.Fragment

internal class FragmentBackStackListener(
    val state: NavController.State,
    val navigator: androidx.navigation.fragment.a
) :
    androidx.fragment.app.k.o {
    override fun a(fragment: Fragment, isPop: Boolean) {
        // In-progress transitions are included so an entry already leaving the back stack can
        // still be matched, and lastOrNull takes the newest entry with this id.
        val entries: List<NavBackStackEntry> = state.backStack.value + state.transitionsInProgress.value
        val entry: NavBackStackEntry? = entries.lastOrNull {
            it.id == fragment.tag
        }
        val savedState = isPop && navigator.g.isEmpty() && fragment.isRemoving
        val savedOp = navigator.g.firstOrNull { it.first == fragment.tag }
        if (savedOp != null) {
            navigator.g.remove(savedOp)
        }
        if (!savedState && androidx.navigation.fragment.a.n()) {
            fragment.toString()
            entry.toString()
        }
        // A non-pop change with no matching entry throws, unless the pair removed for this tag had
        // true as its second value.
        if (!isPop && savedOp?.second != true && entry == null) {
            throw IllegalArgumentException(
                "The fragment $fragment is unknown to the FragmentNavigator. Please" +
                        " use the navigate() function to add fragments to the FragmentNavigator managed" +
                        " FragmentManager."
            )
        } else if (entry != null) {
            navigator.l(fragment, entry, state)
            if (savedState) {
                if (androidx.navigation.fragment.a.n()) {
                    fragment.toString()
                    entry.toString()
                }
                state.pop(entry, false)
            }
        }
    }

    override fun b(fragment: Fragment, isPop: Boolean) {
        if (!isPop) {
            return
        }
        val entries: List<NavBackStackEntry> = state.backStack.value
        val entry: NavBackStackEntry? = entries.lastOrNull {
            it.id ==
                    fragment.tag
        }
        if (androidx.navigation.fragment.a.n()) {
            fragment.toString()
            entry.toString()
        }
        entry?.let { state.prepareForTransition(it) }
    }
}
