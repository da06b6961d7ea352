/*
 * Runs one validation pass over the ids in viewModel.selectedIdsSet and writes the outcome to
 * showProgressLiveData. Each recognised id is checked against one field's LiveData, and the first
 * empty field ends the pass with false. If no field is empty, five view model flags decide the
 * value.
 */
package unnamed

/**
 * Enables saving only when every selected required field has a value and none of the
 * view model's blocking flags is set.
 */
class TaskTargetFieldValidator(private val viewModel: GoalViewModel) {
    fun validateRequiredFields() {
        Logger.log("CreateUpdateTaskTargetViewModel::validateRequiredFields::${viewModel.selectedIdsSet}")
        var enableSave = false
        for (id in viewModel.selectedIdsSet) {
            // Ids without a branch are skipped, and an empty set skips the loop, so only the flag
            // checks remain. Null and blank strings both count as missing.
            when (id) {
                "DESCRIPTION" -> {
                    if (viewModel.descriptionLiveData.value.isNullOrBlank()) {
                        viewModel.showProgressLiveData.value = false
                        return
                    }
                }

                "TARGET_TYPE" -> {
                    // A null selected item makes the title null, and a null title counts as blank.
                    if (viewModel.selectedItemLiveData.value?.title.isNullOrBlank()) {
                        viewModel.showProgressLiveData.value = false
                        return
                    }
                }

                "DUE_DATE" -> {
                    if (viewModel.dueDateLiveData.value.isNullOrBlank()) {
                        viewModel.showProgressLiveData.value = false
                        return
                    }
                }

                "START_DATE" -> {
                    if (viewModel.startDateLiveData.value.isNullOrBlank()) {
                        viewModel.showProgressLiveData.value = false
                        return
                    }
                }

                "WEIGHT" -> {
                    if (viewModel.weightLiveData.value.isNullOrBlank()) {
                        viewModel.showProgressLiveData.value = false
                        return
                    }
                }

                "TARGET" -> {
                    if (viewModel.targetLiveData.value.isNullOrBlank()) {
                        viewModel.showProgressLiveData.value = false
                        return
                    }
                }

                "STRETCH" -> {
                    if (viewModel.stretchLiveData.value.isNullOrBlank()) {
                        viewModel.showProgressLiveData.value = false
                        return
                    }
                }

                "THRESHOLD" -> {
                    if (viewModel.thresholdLiveData.value.isNullOrBlank()) {
                        viewModel.showProgressLiveData.value = false
                        return
                    }
                }

                "START_VALUE" -> {
                    if (viewModel.startValueLiveData.value.isNullOrBlank()) {
                        viewModel.showProgressLiveData.value = false
                        return
                    }
                }

            }
        }

        // Each flag must be false or null. showErrorLiveData counts only when THRESHOLD is
        // selected, and isCompleteLiveData only when STRETCH is. For example, with {WEIGHT,
        // STRETCH}, a weight of "5" and only isComplete true, saving stays disabled.
        if (viewModel.showSavingLiveData.value != true &&
            viewModel.isEnabledLiveData.value != true &&
            viewModel.isVisibleLiveData.value != true &&
            viewModel.selectedIdsSet.contains("THRESHOLD")
                .let { if (it) viewModel.showErrorLiveData.value != true else true } &&
            viewModel.selectedIdsSet.contains("STRETCH")
                .let { if (it) viewModel.isCompleteLiveData.value != true else true }
        ) {
            enableSave = true
        }
        // This line runs on every pass that gets past the loop, so a value left true by an earlier
        // call is reset to false when a flag now blocks.
        viewModel.showProgressLiveData.value = enableSave
    }
}
