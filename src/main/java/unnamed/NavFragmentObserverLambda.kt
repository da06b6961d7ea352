/*
 * Reacts to a change of a fragment's lifecycle owner. It acts only when the owner is non-null and
 * the navigator has no pending operation for this fragment's tag. In that case it adds the
 * navigator's view observer to the fragment's view lifecycle, provided that lifecycle is at least
 * CREATED.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.lifecycle.Lifecycle

class NavFragmentObserverLambda(
    private val navigator: FragmentNavigator,
    private val fragment: Fragment,
    private val argument: ViewModelStoreOwner,
) : (LifecycleOwner?) -> Unit {
    override fun invoke(owner: LifecycleOwner?) {
        val pendingTags = navigator.pendingOps
        if (owner != null &&
            pendingTags.none { it.first == fragment.getTag() }
        ) {
            val lifecycle = fragment.getViewLifecycleOwner().getLifecycle()
            if (lifecycle
                    .getCurrentState()
                    .isAtLeast(Lifecycle.State.CREATED)
            ) {
                lifecycle
                    .addObserver(navigator.fragmentViewObserver(argument))
            }
        }
    }
}
