/*
 * Sends an observation approval with its note through the view model's repository, setting
 * isLoading around the call; on success it surfaces the first validation error and refreshes the
 * details and competency list.
 */
package unnamed

suspend fun ObservationApprovalSuspend(
    viewModel: ObservationDetailsViewModel,
    observationId: Int,
    note: String,
    isCompleted: Boolean
) {
    viewModel.isLoading.value = true
    viewModel.observationChecklistRepository.putObservationApproval(
        observationId = observationId,
        observationNote = note,
        isSubmit = isCompleted
    ).let { result ->
        when (result) {
            is ApiLoadResult.Success -> {
                viewModel.isLoading.value = false
                result.data.validationErrorList.apply {
                    if (this.isNotEmpty()) {
                        // Only the first error's message is shown, and an empty list leaves the
                        // earlier value in place.
                        viewModel.validationError.value = this[0].message
                    }
                }
                viewModel.refreshDetails()
                viewModel.refreshCompetencyList(null)
            }

            is ApiLoadResult.ApiResultError -> {
                viewModel.isLoading.value = false
            }

            // A Loading result leaves isLoading true.
            ApiLoadResult.Loading -> {}
        }
    }
}
