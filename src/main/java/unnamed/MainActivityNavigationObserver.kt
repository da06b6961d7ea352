package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity

/**
 * Switches to the Discover tab when requested and then resets the request.
 */
class MainActivityNavigationObserver(
    private val mainActivity: MainActivity
) : Observer<Boolean?> {
    override fun onChanged(navigateToDiscoveryTab: Boolean?) {
        // null and false are ignored.
        if (navigateToDiscoveryTab == true) {
            val mainActivity = mainActivity
            mainActivity.binding.bottomNavigation.selectedItemId = R.id.navDiscover
            // Resetting to false stops the tab switch from repeating when the observer fires
            // again.
            mainActivity.viewModel.navigateToDiscover.postValue(false)
        }
    }
}
