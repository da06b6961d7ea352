/*
 * Maps each status of an upload Resource to an attachment status for one file on the goal
 * fragment. On success it takes the attachment id and file name from the first entry of the
 * response data, marks the file uploaded, then saves its path on an IO coroutine. Error marks the
 * file for retry and loading marks it as uploading, both with id 0 and no file name.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalAttachmentResponse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AttachmentUploadResultHandler(
    val fragment: CreateUpdateGoalFragment,
    val file: File,
) : (Resource<*>) -> Unit {
    override fun invoke(
        resource: Resource<*>,
    ) {
        val it = resource

        when (it.status) {
            ResourceType2.SUCCESS -> {
                fragment.updateAttachmentStatus(
                    file,
                    GoalAttachmentBean.AttachmentStatus.UPLOADED,
                    (it.data as GoalAttachmentResponse?)?.data?.get(0)?.attachmentID,
                    (it.data as GoalAttachmentResponse?)?.data?.get(0)?.fileName
                )
                val path = file.path
                // The coroutine runs in the fragment's view lifecycle scope, so the save is
                // cancelled once that view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.saveGoalAttachment(path)
                }
            }
            ResourceType2.ERROR -> {
                fragment.updateAttachmentStatus(
                    file,
                    GoalAttachmentBean.AttachmentStatus.RETRY,
                    0L,
                    null
                )
            }
            ResourceType2.LOADING -> {
                fragment.updateAttachmentStatus(
                    file,
                    GoalAttachmentBean.AttachmentStatus.UPLOADING,
                    0L,
                    null
                )
            }
        }
    }
}
