/*
 * Passes a click to the adapter's file listener with this listener's file data, which must be
 * non-null by then.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.models.goals.GoalAttachmentBean

class AttachmentClickListener(
    val adapter: AttachmentAdapter,
    val model: GoalAttachmentBean.FileData?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.fileListener.onFileSelected(model!!)
    }
}
