package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionDetails
import com.zalnovik.learning.repositories.lxp.ProjectRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.work.WorkInfo

@HiltViewModel
class ProjectSubmissionViewModel @Inject constructor(
    private val projectRepo: ProjectRepository,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val commandFactory: TrainingCommandFactory,
) : CloseableViewModel() {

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
    private val uploadCompletionState = MutableStateFlow<ProjectUploadCompletionState?>(null)
    val uploadCompletion = uploadCompletionState.asStateFlow()
}
