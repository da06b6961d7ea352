package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionDetails
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionRequestModel
import unnamed.Resource2

interface IProjectRepository {

    suspend fun postProjectSubmission(
        request: ProjectSubmissionRequestModel
    ): Resource2<ProjectSubmissionDetails>

    /**
     * updateProjectSubmission and resubmitProjectSubmission share the same signature, so the
     * compiler cannot catch a call to the wrong one.
     */
    suspend fun updateProjectSubmission(
        request: ProjectSubmissionRequestModel,
        submissionId: String
    ): Resource2<ProjectSubmissionDetails>

    suspend fun resubmitProjectSubmission(
        request: ProjectSubmissionRequestModel,
        submissionId: String
    ): Resource2<ProjectSubmissionDetails>

    suspend fun deleteLocalFiles()
}
