package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.ilt.EventDetailsFragment

/** The event screen's network state (kind 0): its primary action takes taps only while online. */
class ConnectivityCallback(private val fragment: EventDetailsFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (fragment.view == null) return
        fragment.binding.primaryActionButton.isEnabled = value
    }
}
