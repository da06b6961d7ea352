/*
 * Declares project submission calls: a first submission from a request body, and update or
 * resubmission of an existing one identified by submissionId, each returning the resulting
 * submission details.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionDetails
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionRequestModel
import unnamed.Resource

interface IProjectService {
    suspend fun postProjectSubmission(request: ProjectSubmissionRequestModel): Resource<ProjectSubmissionDetails>
    suspend fun updateProjectSubmission(
        request: ProjectSubmissionRequestModel,
        submissionId: String
    ): Resource<ProjectSubmissionDetails>
    suspend fun resubmitProjectSubmission(
        request: ProjectSubmissionRequestModel,
        submissionId: String
    ): Resource<ProjectSubmissionDetails>
}
