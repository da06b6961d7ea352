/*
 * Gets a view model scoped to a fragment under a key, stores it in a process-wide map by that key,
 * and attaches a lifecycle observer built from the fragment and key.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

public object FragmentViewModels {
    // Keep references to the created ViewModels by key.
    val viewModels = mutableMapOf<String, ViewModel>()

    @JvmStatic
    fun getViewModel(fragment: Fragment, factory: ViewModelProvider.Factory, key: String): ViewModel {
        val viewModel =
            ViewModelProvider(fragment, factory).get(key, SocialActionViewModel::class)
        // A repeated key replaces the earlier entry in the map.
        viewModels[key] = viewModel
        // Any exception from registering the observer is swallowed, so the view model is still
        // returned.
        try {
            fragment.lifecycle.addObserver(FragmentLifecycleObserver(fragment, key))
        } catch (e: Exception) {
            // ignore
        }
        return viewModel
    }
}
