/*
 * Forwards a click to the adapter's callback with the bound date item; a null item throws
 * NullPointerException at click time.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.models.checkIns.DateFilterBean

class DateItemClickListener(
    private val adapter: DateSelectionAdapter,
    private val dateItem: DateFilterBean.DateItem?
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.callback(dateItem!!)
    }
}
