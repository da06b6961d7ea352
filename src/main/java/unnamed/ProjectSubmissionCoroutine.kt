/*
 * Performs one add, update or resubmit of a project submission and publishes the progress to
 * viewModel.submissionDetailsState: first a loading state, then either an error or the repository
 * result.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionRequestModel
import kotlinx.coroutines.flow.update

class ProjectSubmissionCoroutine(val viewModel: ProjectSubmissionViewModel, val action: MutationType, val projectId: String?, val requestModel:
ProjectSubmissionRequestModel) {

    suspend fun run() {
        val state = viewModel.submissionDetailsState
        state.emit(Resource.loadingEmpty())

        // UPDATE and RESUBMIT need a non-empty projectId. When it is null or empty, the run ends
        // with an error Resource and makes no repository call.
        if ((action == MutationType.UPDATE || action == MutationType.RESUBMIT) &&
            (projectId == null || projectId.isEmpty())) {

            state.update {
                Resource.error(
                    "Project submission ID is required",
                    null,
                    null
                )
            }
            return
        }

        // MutableStateFlow.update may rerun its function if the state changes concurrently, so the
        // repository call is made once, before the update.
        val result =
            when (action) {
                // After the check above, projectId is non-null for RESUBMIT and UPDATE, so the let
                // always runs for them.
                MutationType.RESUBMIT -> projectId?.let { viewModel.projectRepository.resubmitProjectSubmission(requestModel, it) }
                MutationType.UPDATE -> projectId?.let { viewModel.projectRepository.updateProjectSubmission(requestModel, it) }
                // ADD never reads projectId, so it proceeds even when projectId is null.
                MutationType.ADD -> {
                    viewModel.projectRepository.postProjectSubmission(requestModel)
                }
            }
        state.update { result }
    }
}
