/*
 * Requests a download link for one template guidance file and copies each result from the
 * repository's flow into the view model's shared guidanceState. run suspends until that flow
 * completes.
 */
package com.zalnovik.learning.checkIns.create

import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import com.zalnovik.learning.models.checkIns.GuidanceRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import unnamed.ApiLoadResult

class GuidanceDownloadCoroutine(
    private val viewModel: CreateCheckInViewModel,
    private val fileKey: String,
    private val guidanceResource: CheckInsTemplateModel.GuidanceResource
) {

    suspend fun run() {
        // A null filename or id is sent as empty text instead of stopping the request.
        val guidanceRequest = GuidanceRequest(guidanceResource.filename ?: "", guidanceResource.id ?: "")
        val response = viewModel.repository.getDownloadUrlForGuidance(fileKey, guidanceRequest)
        // Each branch finishes without suspending, so collectLatest never cancels one, and every
        // result is applied in order.
        response.collectLatest {
            when (it) {
                ApiLoadResult.Loading -> {
                    viewModel.guidanceState.update { GuidanceState.Loading }
                }
                is ApiLoadResult.Success -> {
                    // Saved as the name the list shows: file name followed by its extension.
                    val fileName = "${guidanceResource.filename.orEmpty()}${guidanceResource.fileExtension.orEmpty()}"
                    viewModel.guidanceState.update { _ -> GuidanceState.Success(it.data, fileName) }
                }
                is ApiLoadResult.ApiResultError -> {
                    // An exception without a message yields an empty error text.
                    viewModel.guidanceState.update { _ -> GuidanceState.Error(it.exception.message ?: "") }
                }
                else -> {}
            }
        }
    }

}
