package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionDetails
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionRequest
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionRequestModel
import com.zalnovik.learning.repositories.lxp.IProjectRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.work.WorkInfo
import timber.log.Timber

class ProjectSubmissionViewModel @Inject constructor(
    private val projectRepo: IProjectRepository,
    private val networkUtilWrapper: NetworkUtilWrapper,
) : ViewModel() {

    data class ProjectUploadCompletionState(val isSuccess: Boolean, val filePath: String?)

    /**
     * Null means no submission details have been requested or received yet.
     */
    private val submissionDetailsState = MutableStateFlow<Resource<ProjectSubmissionDetails>?>(null)
    val submissionDetails = submissionDetailsState.asStateFlow()

    /**
     * Null until the first upload progress event arrives.
     */
    private val uploadProgressState = MutableStateFlow<WorkInfo.State?>(null)
    val uploadProgress = uploadProgressState

    /**
     * Null until an upload finishes. After that it holds success or failure, with a filePath that
     * may be null.
     */
    val uploadCompletionState = MutableStateFlow<ProjectUploadCompletionState?>(null)
    val uploadCompletion = uploadCompletionState.asStateFlow()

    /**
     * Uploads a picked file for the card's submission (the handler's UploadProjectSubmissionFile). The upload runs
     * in the file-upload worker (S14, LXPFileUploadWorker, issue 16), which is not in the build yet: until it is,
     * the upload fails and says so through onError.
     */
    fun uploadSmartCardFile(model: ProjectFile, smartCardModel: SmartCardModel, onError: () -> Unit) {
        Timber.w("Project upload of %s for card %s: the upload worker is not in the build", model.name, smartCardModel.smartCardId)
        uploadCompletionState.value = ProjectUploadCompletionState(false, model.filePath)
        onError()
    }

    /**
     * Sends the card's submission (the handler's SubmitProjectFile): a first one is posted, a card that has one
     * already resubmits it. The answer (the stored submission) comes in submissionDetails.
     */
    fun submitProject(detailItem: SmartCardModel, projectSubmissionData: ProjectSubmissionData) {
        val request = ProjectSubmissionRequestModel().apply {
            projectSubmissionRequest = ProjectSubmissionRequest().apply {
                projectId = detailItem.projectDetails?.id?.toString()
                submission = projectSubmissionData.submission
                mediaFile = projectSubmissionData.mediaFile
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            submissionDetailsState.value = Resource.loading(null)
            val submissionId = detailItem.projectSubmissionDetails?.id
            submissionDetailsState.value =
                if (submissionId != null) projectRepo.resubmitProjectSubmission(request, submissionId.toString())
                else projectRepo.postProjectSubmission(request)
        }
    }
}
