/*
 * Handles project submissions. Create, resubmit and update pass their request, plus the submission
 * id where given, straight to the project service. deleteLocalFiles clears the project_submission
 * folder under the app's files directory.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionDetails
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionRequestModel
import com.zalnovik.learning.services.lxp.IProjectService
import timber.log.Timber
import unnamed.Resource
import java.io.File
import javax.inject.Inject

class ProjectRepository @Inject constructor(private val projectApi: IProjectService) :
    IProjectRepository {

    override suspend fun postProjectSubmission(request: ProjectSubmissionRequestModel): Resource<ProjectSubmissionDetails> {
        return projectApi.postProjectSubmission(request)
    }
    override suspend fun resubmitProjectSubmission(request: ProjectSubmissionRequestModel, submissionId: String): Resource<ProjectSubmissionDetails> {
        return projectApi.resubmitProjectSubmission(request,submissionId)
    }
    override suspend fun updateProjectSubmission(request: ProjectSubmissionRequestModel, submissionId: String): Resource<ProjectSubmissionDetails> {
        return projectApi.updateProjectSubmission(request,submissionId)
    }

    override suspend fun deleteLocalFiles() {
        try {
            // The leading slash does not make this path absolute: File(parent, child) still
            // resolves it under filesDir.
            val projectPath = "/project_submission"
            val file = File(LearningApp.appContext().filesDir, projectPath)
            // Only an existing directory is removed; a plain file with this name is left in place.
            if (file.exists() && file.isDirectory) {
                file.deleteRecursively()
                Timber.v("Project submission directory deleted: $projectPath")
            }
        }catch (e:Exception){
            // Any Exception is printed and swallowed, so callers get no failure signal from this
            // method.
            e.printStackTrace()
        }
    }

}
