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
            ResultStatus.SUCCESS -> {
                // Only the first returned item is used. A null body passes a null id and an empty name, and
                // an empty list throws.
                presenter.updateAttachmentStatus(
                    file,
                    GoalAttachmentBean.AttachmentStatus.UPLOADED,
                    resource.data?.data?.get(0)?.attachmentID,
                    resource.data?.data?.get(0)?.fileName.orEmpty()
                )
                val path = file.path
                // Runs on IO in the view lifecycle scope, so it is cancelled with the fragment's
                // view, and viewLifecycleOwner must exist when this runs.
                presenter.viewLifecycleOwner.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = AttachmentFileCoroutine(presenter, path)
                )
            }
            ResultStatus.ERROR -> {
                // Error and loading states both pass 0L as id and an empty name.
                presenter.updateAttachmentStatus(file, GoalAttachmentBean.AttachmentStatus.RETRY, 0L, "")
            }
            ResultStatus.LOADING -> {
                presenter.updateAttachmentStatus(file, GoalAttachmentBean.AttachmentStatus.UPLOADING, 0L, "")
            }
        }
    }
}
