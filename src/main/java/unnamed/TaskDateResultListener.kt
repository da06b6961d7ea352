package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import com.zalnovik.learning.models.checkIns.DateFilterBean

/**
 * The due-date sheet's answer for a task line of [host]'s editor: the picked date is drawn in the
 * line's calendar icon and kept as the task's date ("yyyy-M-d", the form the renderer reads back).
 */
class TaskDateResultListener(
    val host: TopicCommentFragment,
    val requestKey: String
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val item = BundleCompat.getParcelable(result, "DATE_SELECTION_FOR_FILTER", DateFilterBean.DateItem::class.java) ?: return
        // The span DateFilterBuilder stored before the sheet opened.
        val span = host.stateSaver ?: return
        span.lastUpdated = item.meetingDate
        host.editorFor(this.requestKey).drawDateSpan(span, DateUtils.formatDateWithPattern("yyyy-M-d", item.meetingDate))
    }
}
