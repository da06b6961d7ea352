/*
 * Sends project card submissions to the server. A new submission goes by POST, and a resubmit or
 * an update of an existing submission goes by PUT, keyed on its submission id. Each method wraps
 * its Retrofit call in StatusErrorMapper.processApiCall and returns a Resource holding
 * ProjectSubmissionDetails. The API interface is created once, at construction, and its header
 * constants come from the private companion object.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionDetails
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionRequestModel
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import unnamed.ApiClientProvider
import unnamed.Resource
import unnamed.StatusErrorMapper

class ProjectService @Inject constructor(
    galaxyHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper
) : IProjectService {

    private val projectApi: ProjectApi = galaxyHttpClientManager.createService(ProjectApi::class.java)

    override suspend fun postProjectSubmission(
        request: ProjectSubmissionRequestModel
    ): Resource<ProjectSubmissionDetails> =
        apiResponseHandler.processApiCall { projectApi.postProjectSubmission(request) }

    override suspend fun resubmitProjectSubmission(
        request: ProjectSubmissionRequestModel,
        submissionId: String
    ): Resource<ProjectSubmissionDetails> =
        apiResponseHandler.processApiCall {
            // The service method takes the request first, but the API method takes the submission
            // id first, so the arguments are reordered here. The same reordering happens in
            // updateProjectSubmission.
            projectApi.resubmitProjectSubmission(submissionId, request)
        }

    override suspend fun updateProjectSubmission(
        request: ProjectSubmissionRequestModel,
        submissionId: String
    ): Resource<ProjectSubmissionDetails> =
        apiResponseHandler.processApiCall {
            projectApi.updateProjectSubmission(submissionId, request)
        }

    interface ProjectApi {

        @POST("/api/v2/project_card_submissions")
        @Headers(ACCEPT_JSON, CONTENT_TYPE)
        suspend fun postProjectSubmission(
            @Body request: ProjectSubmissionRequestModel
        ): Response<ProjectSubmissionDetails>

        /**
         * The id fills the {submission_id} path segment. Resubmit and update differ only in the
         * trailing /resubmit segment, and both send the same request body type.
         */
        @PUT("/api/v2/project_card_submissions/{submission_id}/resubmit")
        @Headers(ACCEPT_JSON, CONTENT_TYPE)
        suspend fun resubmitProjectSubmission(
            @Path("submission_id") submissionId: String,
            @Body request: ProjectSubmissionRequestModel
        ): Response<ProjectSubmissionDetails>

        @PUT("/api/v2/project_card_submissions/{submission_id}")
        @Headers(ACCEPT_JSON, CONTENT_TYPE)
        suspend fun updateProjectSubmission(
            @Path("submission_id") submissionId: String,
            @Body request: ProjectSubmissionRequestModel
        ): Response<ProjectSubmissionDetails>
    }
    private companion object {
        private const val ACCEPT_JSON = "Accept: application/json"
        private const val CONTENT_TYPE = "Content-Type: application/json"
    }
}
