package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import java.io.File

/*
 * The smart-card detail's states and rules that were in no file, written from their callers.
 */

/** An action of the detail in progress or failed (CardDetailViewModel.enrollUiState, ratingUiState). */
data class ActionUiState(val isLoading: Boolean = false, val error: ErrorCode? = null)

/** The file picked for the project submission's upload (CardDetailViewModel.uploadState). */
data class FileUploadState(val isUploading: Boolean, val file: PickedFile)

/** A project card the user has sent a submission for (the Submissions tab comes first then, LXPTabModel). */
fun hasExistingSubmission(model: SmartCardModel): Boolean =
    model.projectSubmissionExists == true && model.projectSubmissionDetails?.id != null

/** A file picked for a project submission, where its copy lies. */
data class ProjectFile(val name: String? = null, val mimeType: String? = null, val filePath: String? = null)

/** A project submission's file (ProjectSubmissionData.projectFileData), or an uploaded file the submission tab shows. */
data class SubmissionFileSource(val file: ProjectFile? = null)

/** The detail's page (CardDetailViewModel.pageState): LifecycleCollectionLauncher sets 2 once a project upload succeeded. */
data class DetailPageState(val page: Int = 0)

/** Drops the app's copy of a picked file once it is uploaded (loadPage, after the project upload's success). */
fun clearCleanCache(path: String) {
    File(path).delete()
}
