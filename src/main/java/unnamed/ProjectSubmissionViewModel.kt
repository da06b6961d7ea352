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
    internal val projectRepository: IProjectRepository,
    val networkUtil: NetworkUtilWrapper,
    val fileUploadHandler: FileUploadHandler,
) : ViewModel() {

    data class ProjectUploadCompletionState(val isSuccess: Boolean, val filePath: String?)

    /**
     * Null means no submission details have been requested or received yet.
     */
    internal val submissionDetailsState = MutableStateFlow<Resource<ProjectSubmissionDetails>?>(null)
    val submissionDetails = submissionDetailsState.asStateFlow()

    /**
     * Null until the first upload progress event arrives.
     */
    val uploadProgressState = MutableStateFlow<WorkInfo.State?>(null)
    val uploadProgress = uploadProgressState

    /**
     * Null until an upload finishes. After that it holds success or failure, with a filePath that
     * may be null.
     */
    val uploadCompletionState = MutableStateFlow<ProjectUploadCompletionState?>(null)
    val uploadCompletion = uploadCompletionState.asStateFlow()

    /**
     * Uploads a picked file for the card's submission (the handler's PROJECT_SUBMISSION_FILE): UploadSmartCardFileLambda
     * queues the media-hub upload (LXPFileUploadWorker) and the submission after it
     * (ProjectSubmissionWorker); their state comes back in onUploadStateChanged. Offline nothing is queued; an
     * exception while queuing reaches onError.
     */
    fun uploadSmartCardFile(model: ProjectFile, smartCardModel: SmartCardModel, onError: () -> Unit) {
        viewModelScope.launch {
            try {
                UploadSmartCardFileLambda(this@ProjectSubmissionViewModel, model, smartCardModel).invoke(this)
            } catch (e: Exception) {
                Timber.e(e)
                onError()
            }
        }
    }

    /**
     * The upload chain's work state: the progress while it runs; once finished, the completion (success when the
     * submission after the upload succeeded) with the picked file's path.
     */
    fun onUploadStateChanged(state: WorkInfo.State, filePath: String?) {
        uploadProgressState.value = state
        if (state.isFinished) {
            uploadCompletionState.value = ProjectUploadCompletionState(state == WorkInfo.State.SUCCEEDED, filePath)
        }
    }

    /**
     * Sends the card's submission (the handler's SubmitProjectFile): a first one is posted, a card that has one
     * already resubmits it. The answer (the stored submission) comes in submissionDetails.
     */
    fun submitProject(detailItem: SmartCardModel, projectSubmissionData: ProjectSubmissionData) {
        val request = ProjectSubmissionRequestModel().apply {
            projectSubmissionRequest = ProjectSubmissionRequest().apply {
                projectId = detailItem.projectDetails?.id?.toString()
                submission = projectSubmissionData.url
                mediaFile = projectSubmissionData.signedId
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            val submissionId = detailItem.projectSubmissionDetails?.id
            val action = if (submissionId != null) MutationType.RESUBMIT else MutationType.ADD
            ProjectSubmissionCoroutine(this@ProjectSubmissionViewModel, action, submissionId?.toString(), request).run()
        }
    }
}
