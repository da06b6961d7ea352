/*
 * Builds a project submission request and sorts a card's existing submission into ADD, UPDATE or
 * RESUBMIT. resolveSubmissionType relies on hasSubmissionContent, and getSubmissionId takes that
 * type to decide whether an id goes with the request.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionRequest
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionRequestModel

object ProjectSubmissionUtils {
    fun buildSubmissionRequest(projectId: String, description: String?, fileId: String?): ProjectSubmissionRequestModel {
        return ProjectSubmissionRequestModel().apply {
            projectSubmissionRequest = ProjectSubmissionRequest().apply {
                this.projectId = projectId
                submission = description
                media = emptyList()
                mediaFile = fileId
            }
        }
    }

    fun getSubmissionId(model: SmartCardModel, submissionType: MutationType): String? {
        // For ADD the id is always null; otherwise it is the stored details id as a string, or
        // null if absent.
        return if (submissionType != MutationType.ADD) model.projectSubmissionDetails?.id?.toString() else null
    }

    fun resolveSubmissionType(model: SmartCardModel): MutationType {
        // Marked for resubmit only when content exists and the grade is non-null and lacks "In
        // Review"; a null grade gives false.
        val isMarkedForResubmit = hasSubmissionContent(model) &&
                model.projectSubmissionDetails?.grade?.let { !it.contains("In Review") } == true

        // With a positive limit, resubmit needs a submission not passed whose count is at most the
        // limit (limit 2: count 2 gives true, count 3 false). A zero or negative limit forbids it,
        // and a null limit allows it unless passed. No project details gives false.
        val canResubmit = hasSubmissionContent(model) && isMarkedForResubmit && model.projectDetails?.let { project ->
            project.maxReAttemptsAllowed?.let {
                if (it > 0) {
                    model.projectSubmissionDetails?.let { details ->
                        details.isPass != true && details.submissionsCount?.let { attempts -> attempts <= it } ?: false
                    } ?: false
                } else false
            } ?: !(model.projectSubmissionDetails?.isPass == true)
        } ?: false

        // RESUBMIT outranks UPDATE; with no content at all the result is ADD.
        return when {
            canResubmit -> MutationType.RESUBMIT
            hasSubmissionContent(model) -> MutationType.UPDATE
            else -> MutationType.ADD
        }
    }

    fun hasSubmissionContent(model: SmartCardModel): Boolean {
        // Any one of non-empty text, a non-empty file stack or a non-null media file counts as
        // content.
        return !model.projectSubmissionDetails?.submission.isNullOrEmpty() ||
                model.projectSubmissionDetails?.fileStack?.isNotEmpty() == true ||
                model.projectSubmissionDetails?.mediaFile != null
    }

    fun hasExistingSubmission(model: SmartCardModel): Boolean {
        return model.projectSubmissionExists == true && model.projectSubmissionDetails?.id != null
    }
}
