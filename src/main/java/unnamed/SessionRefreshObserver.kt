/*
 * Observer that stops the fragment's refresh spinner on true; false and null leave it unchanged.
 */
package unnamed

import com.zalnovik.learning.ilt.SessionDetailsFragment

class SessionRefreshObserver(val fragment: SessionDetailsFragment) :
    (Boolean?) -> Unit {
    override fun invoke(refresh: Boolean?) {
        if (refresh == true) {
            fragment.binding.swipeRefresh.isRefreshing = false
        }
    }
}
