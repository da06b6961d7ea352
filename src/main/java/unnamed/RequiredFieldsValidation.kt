/*
 * Decides whether the goal form may be submitted and emits that Boolean into a LiveData builder
 * scope. It first checks each key in the view model's required-field set against the matching form
 * value. It then blocks the form while any load or submit is running, editing is locked, an
 * attachment is uploading or awaiting retry, or, in team-assignment mode 2, no member is assigned.
 * A failing check only clears a flag, so all checks run before the single emission.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import timber.log.Timber

class RequiredFieldsValidation(
    private val viewModel: GoalFormViewModel,
    private val collector: LiveDataScope<Boolean>
) {

    suspend fun validateRequiredFields() {
        // The tag applies only to the next Timber log call, so it is set again before each log.
        Timber.tag("CreateUpdateGoalViewModel")
        Timber.d("validateRequiredFields::requiredFieldsSet::${viewModel.requiredFieldsSet}")

        var isFormValid = true

        // Keys the when doesn't list are ignored, so they never block the form; an empty set
        // leaves the result to the state checks below.
        for (field in viewModel.requiredFieldsSet) {
            when (field) {
                "TITLE" -> {
                    val title = viewModel.title.value
                    if (title.isNullOrBlank()) {
                        isFormValid = false
                    }
                }

                "DESCRIPTION" -> {
                    val desc = viewModel.description.value
                    // A description made only of line breaks counts as empty
                    val regex = Regex("^<br>(<br>)*$")
                    if (desc.isNullOrBlank() || regex.matches(desc)) {
                        isFormValid = false
                    }
                }

                "PERSPECTIVE" -> {
                    val selectedPerspective = viewModel.perspective.value
                    if (selectedPerspective == null) {
                        isFormValid = false
                    }
                }

                "ALIGN_GOAL" -> {
                    // The value "0" fails just as a blank one does.
                    if (viewModel.alignGoal.isBlank() || viewModel.alignGoal == "0") {
                        isFormValid = false
                    }
                }

                "TASKS" -> {
                    try {
                        // Tasks and targets share one targets list and are told apart by each
                        // entry's type. A value that isn't a GoalTaskTargetResponse, or has a null
                        // list, counts as empty and fails. An exception is only logged, so the
                        // field then passes.
                        val targetResponse = viewModel.targets.value as? GoalTaskTargetResponse
                        val tasks = targetResponse?.list ?: emptyList<GoalTaskTargetResponse.Data>()
                        if (tasks.none { it.type == "task" }) {
                            isFormValid = false
                        }
                    } catch (e: Exception) {
                        Timber.tag("CreateUpdateGoalViewModel")
                        Timber.d("validateRequiredFields::exception::TASK::$e")
                    }
                }

                "TARGETS" -> {
                    try {
                        // Same list as TASKS, here needing at least one "target" entry; e.g. a
                        // list holding only tasks fails.
                        val targetResponse = viewModel.targets.value as? GoalTaskTargetResponse
                        val targets = targetResponse?.list ?: emptyList<GoalTaskTargetResponse.Data>()
                        if (targets.none { it.type == "target" }) {
                            isFormValid = false
                        }
                    } catch (e: Exception) {
                        Timber.tag("CreateUpdateGoalViewModel")
                        Timber.d("validateRequiredFields::exception::TARGET::$e")
                    }
                }

                "CATEGORIES" -> {
                    val categories = viewModel.categories.value
                    if (categories.isNullOrEmpty()) {
                        isFormValid = false
                    }
                }

                "DUE_DATE" -> {
                    val selectedTime = viewModel.dueDate.value
                    if (selectedTime.isNullOrBlank()) {
                        isFormValid = false
                    }
                }

                "START_DATE" -> {
                    val selectedStartTime = viewModel.startDate.value
                    if (selectedStartTime.isNullOrBlank()) {
                        isFormValid = false
                    }
                }

                "SUCCESS_DESCRIPTOR" -> {
                    if (viewModel.successDescriptor == null) {
                        isFormValid = false
                    }
                }

                "WEIGHT" -> {
                    val weight = viewModel.weight.value
                    if (weight.isNullOrBlank()) {
                        isFormValid = false
                    }
                }
            }
        }

        // These checks can only clear the flag, never set it. The else branch runs only when none
        // of them is true, and a null LiveData value counts as false.
        if (viewModel.isSubmitting.value == true
            || viewModel.isLoadingTargets.value == true
            || viewModel.isLoadingTasks.value == true
            || viewModel.isLoadingTeam.value == true
            || viewModel.isLoadingPerspectives.value == true
            || viewModel.isEditLocked
        ) {
            isFormValid = false
        } else {
            val attachments = viewModel.attachments.value
            // UPLOADING and RETRY both block; a null attachment list blocks neither.
            if (attachments?.any { it.attachmentStatus == GoalAttachmentBean.AttachmentStatus.UPLOADING } == true) {
                isFormValid = false
            } else if (attachments?.any { it.attachmentStatus == GoalAttachmentBean.AttachmentStatus.RETRY } == true) {
                isFormValid = false
            } else if (viewModel.teamAssignmentMode == 2
            ) {
                // A teamMembers value that was never set fails. Otherwise at least one entry must
                // have isAssigned, and a null or non-matching value counts as none.
                if (!viewModel.teamMembers.isInitialized) {
                    isFormValid = false
                } else {
                    val teamData = viewModel.teamMembers.value as? AssignTeamMembersResponse
                    val assignedMembers = teamData?.list?.filter { it.isAssigned }
                    if (assignedMembers.isNullOrEmpty()) {
                        isFormValid = false
                    }
                }
            }
        }

        // emit suspends, so this must run inside the LiveData builder's coroutine.
        collector.emit(isFormValid)
    }
}
