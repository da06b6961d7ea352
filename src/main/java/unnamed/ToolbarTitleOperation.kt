package unnamed

import android.content.Context
import com.zalnovik.learning.ilt.EventDetailsFragment

/** The event's title on its toolbar (EventDetailsFragment.showTitle, run while the fragment is added). */
class ToolbarTitleOperation(private val fragment: EventDetailsFragment, private val title: String?) : (Context) -> Unit {
    override fun invoke(context: Context) {
        fragment.binding.toolbar.title = title
    }
}
