/*
 * Links a fragment handled in a fragment transaction to the navigation back stack entry whose id
 * equals the fragment's tag. When a match exists, navigator.h is added to the fragment's
 * lifecycle. It is also removed and re-added each time the view lifecycle owner LiveData emits,
 * and then navigator.l receives the fragment, the entry and the state. A fragment with no matching
 * entry is left untouched.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.FragmentNavigator

class NavFragmentAttachListener(
    private val state: NavigationHost.BackStackState,
    private val navigator: FragmentNavigator
) : FragmentTransactionCallback {

    override fun onFragmentTransaction(fragmentManager: FragmentManager, fragment: Fragment) {
        // The most recent back stack entry whose id matches the fragment's tag
        val restoredIndex = state.backStack.value.indexOfLast { it.id == fragment.tag }
        val backStackEntry = if (restoredIndex >= 0) state.backStack.value[restoredIndex] else null

        if (FragmentNavigator.n()) {
            fragment.toString()
            backStackEntry.toString()
            navigator.d_3.toString()
        }
        if (backStackEntry != null) {
            fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                // Removing before adding re-attaches the same observer on every emission of the
                // view lifecycle owner.
                fragment.lifecycle.removeObserver(navigator.h)
                fragment.lifecycle.addObserver(navigator.h)
            }
            fragment.lifecycle.addObserver(navigator.h)

            navigator.l(fragment, backStackEntry, state)
        }
    }
}
