package unnamed

import androidx.fragment.app.Fragment

class FragmentLifecycleObserver(fragment: Fragment, key: String) : LifecycleObserver {
    private val key = key
    private val fragment = fragment

    /**
     * Drops the cached view model for key and detaches itself, so the entry does not outlive the
     * fragment.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        CacheHolder.viewModels.remove(key)
        fragment.lifecycle.removeObserver(this)
    }
}
