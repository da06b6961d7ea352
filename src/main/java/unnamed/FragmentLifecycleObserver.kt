/*
 * When the fragment is destroyed, removes its entry under key from the shared
 * FragmentViewModels.viewModels map, then unregisters itself from the fragment's lifecycle so it
 * does not run again.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FragmentLifecycleObserver(fragment: Fragment, key: String) : DefaultLifecycleObserver {
    private val key = key
    private val fragment = fragment

    override fun onDestroy(owner: LifecycleOwner) {
        FragmentViewModels.viewModels.remove(key)
        fragment.lifecycle.removeObserver(this)
    }
}
