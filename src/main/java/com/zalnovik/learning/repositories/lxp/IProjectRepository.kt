/*
 * Declares project submission writes: creating, updating or resubmitting a submission, each of
 * which returns its details, plus deleting local files.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionDetails
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionRequestModel
import unnamed.Resource

interface IProjectRepository {

    suspend fun postProjectSubmission(
        request: ProjectSubmissionRequestModel
    ): Resource<ProjectSubmissionDetails>

    /**
     * Update and resubmit both name an existing submission by submissionId, which the create call
     * does not take.
     */
    suspend fun updateProjectSubmission(
        request: ProjectSubmissionRequestModel,
        submissionId: String
    ): Resource<ProjectSubmissionDetails>

    suspend fun resubmitProjectSubmission(
        request: ProjectSubmissionRequestModel,
        submissionId: String
    ): Resource<ProjectSubmissionDetails>

    suspend fun deleteLocalFiles()
}
