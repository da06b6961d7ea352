package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.ilt.EventDetailsFragment

/** The event could not be loaded (kind 0): the refresh stops and the error is shown. */
class EventErrorCallback(private val fragment: EventDetailsFragment, private val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        val context = fragment.context ?: return
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        Toast.makeText(context, value ?: context.getString(R.string.login_something_went_wrong), Toast.LENGTH_SHORT).show()
    }
}
