package unnamed

import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalAttachmentResponse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class AttachmentUploadCallback(private val presenter: GoalAttachmentsFragment, private val file: File) :
    (Resource<GoalAttachmentResponse>) -> Unit {
    override fun invoke(resource: Resource<GoalAttachmentResponse>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // Only the first returned item is used. A null body passes null id and name, and
                // an empty list throws.
                presenter.updateAttachmentStatus(
                    file,
                    GoalAttachmentBean.AttachmentStatus.UPLOADED,
                    resource.data?.data?.get(0)?.attachmentID,
                    resource.data?.data?.get(0)?.fileName
                )
                val path = file.path
                // Runs on IO in the view lifecycle scope, so it is cancelled with the fragment's
                // view, and viewLifecycleOwner must exist when this runs.
                presenter.viewLifecycleOwner.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = AttachmentFileCoroutine(presenter, path)
                )
            }
            Status.ERROR -> {
                // Error and loading states both pass 0L as id and a null name.
                presenter.updateAttachmentStatus(file, GoalAttachmentBean.AttachmentStatus.RETRY, 0L, null)
            }
            Status.LOADING -> {
                presenter.updateAttachmentStatus(file, GoalAttachmentBean.AttachmentStatus.UPLOADING, 0L, null)
            }
        }
    }
}
