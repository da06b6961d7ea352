package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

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

data class ProjectFileData(val file: ProjectFile? = null)

/** A project submission as the submission tab hands it to the handler (labelCache): a link and / or a file. */
data class ProjectSubmissionData(
    val submission: String? = null,
    val projectFileData: ProjectFileData? = null,
    val mediaFile: String? = null,
)

/** An uploaded file the submission tab shows (labelCache for viewUploadedFile). */
data class SubmissionFileSource(val file: ProjectFile? = null)
