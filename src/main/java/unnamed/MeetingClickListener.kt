/*
 * On click, passes the bound meeting to the adapter's callback; a null item throws
 * NullPointerException there.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.models.checkIns.Meeting

class MeetingClickListener(
    val adapter: MeetingAdapter, private val item: Meeting?
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.callback.invoke(item!!)
    }
}
