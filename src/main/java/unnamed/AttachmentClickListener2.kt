/*
 * Forwards a view click to the adapter's file click handler with this listener's file, which must
 * be non-null or the click throws.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.models.goals.GoalAttachmentBean

class AttachmentClickListener2(
    val host: GoalAttachmentsAdapter,
    val file: GoalAttachmentBean.FileData?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        host.fileClickHandler.onFileClick(file!!)
    }
}
