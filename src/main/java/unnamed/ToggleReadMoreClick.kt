/*
 * Click handler that toggles a TextView between full and truncated text. Both branches restore the
 * full text kept in the view's tag and call fragment.setupReadMore. The expanded state passes -1
 * with the read-less label and false. The collapsed state passes maxLines with the read-more label
 * and true; both also pass the item index.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.TaskTargetFragment

class ToggleReadMoreClick(
    val isExpanded: Boolean,
    val textView: TextView,
    val fragment: TaskTargetFragment,
    val index: Int,
    val maxLines: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (isExpanded) {
            // Reassigning layoutParams requests a new layout pass.
            textView.layoutParams = textView.layoutParams
            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE)
            textView.invalidate()
            val readLess = fragment.getString(R.string.res_read_less)
            fragment.setupReadMore(textView, -1, readLess, false, index)
        } else {
            textView.layoutParams = textView.layoutParams
            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE)
            textView.invalidate()
            val readMore = fragment.getString(R.string.res_read_more)
            fragment.setupReadMore(textView, maxLines, readMore, true, index)
        }
    }
}
