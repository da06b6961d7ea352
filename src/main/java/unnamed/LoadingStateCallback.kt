package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.ilt.EventDetailsFragment

/** A pull to refresh's end (kind 1): the view model's loading state turns true once every refresh has come back. */
class LoadingStateCallback(private val fragment: EventDetailsFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}
