/*
 * Builds a goal creation request from the form view model's current values, then sends it through
 * CreateGoalCall on the IO dispatcher, emitting to the given collector. The collector first
 * receives loading, then the call's result. If building the request or making the call throws, the
 * collector instead receives an error with an empty message and null data. Each field named in
 * hiddenFields is sent as null, false or an empty list instead of being read. The includeStretch
 * and includeThreshold flags decide whether those two values are copied onto each target.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.goals.CreateGoalRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.NumberFormat

internal class GoalCreationFlow(
    private val viewModel: GoalFormViewModel,
    private val includeStretch: Boolean,
    private val includeThreshold: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Any>>) {
        try {
            // Loading is emitted before any form value is read, so observers see it even when
            // building the request throws.
            collector.emit(Resource.loading(null))
            val createGoalRequest =
                CreateGoalRequestModel(
                    visibleToOthers = if ("VISIBLE_TO_OTHERS" in viewModel.hiddenFields) {
                        false
                    } else {
                        viewModel.visibleToOthers.value
                    },
                    description = if ("DESCRIPTION" in viewModel.hiddenFields) {
                        null
                    } else {
                        // A blank or null description both end as an empty string, so this field
                        // is null only when it is hidden.
                        viewModel.description.value?.ifBlank { "" } ?: ""
                    },
                    assignments =
                    if (viewModel.kind == 1) {
                        CreateGoalRequestModel.GoalAssignment(
                            userName = viewModel.user.username,
                            assignmentMode = "CreateSeparateGoalForEachUser",
                            assignments =
                            listOf(
                                CreateGoalRequestModel.GoalAssignment.Assignment(
                                    viewModel.user.username,
                                    subordinatesIncluded = false
                                ),
                            ),
                        )
                    } else {
                        // For any other kind, assignmentKey chooses the mode. In separate mode
                        // each assigned team member brings their own subordinates flag, and
                        // missing team member data gives an empty assignment list.
                        if (viewModel.assignmentKey == "CreateSeparateGoalForEachUser") {
                            CreateGoalRequestModel.GoalAssignment(
                                userName = viewModel.user.username,
                                assignmentMode = "CreateSeparateGoalForEachUser",
                                assignments =
                                viewModel.teamMembers.value?.data?.filter { it.isAssigned }
                                    ?.map {
                                        CreateGoalRequestModel.GoalAssignment.Assignment(
                                            it.userName,
                                            subordinatesIncluded = it.isSubordinatesIncluded,
                                        )
                                    }.orEmpty(),
                            )
                        } else {
                            // In shared mode the goal's user is the selected search member when
                            // one exists, otherwise the current user; the assignment list is built
                            // the same way as in separate mode.
                            CreateGoalRequestModel.GoalAssignment(
                                userName = viewModel.selectedSearchMember.let { member ->
                                    if (member != null) member.userName else viewModel.user.username
                                },
                                assignmentMode = "AllUsersWillShareThisGoalAndItsProgress",
                                assignments =
                                viewModel.teamMembers.value?.data?.filter { it.isAssigned }
                                    ?.map {
                                        CreateGoalRequestModel.GoalAssignment.Assignment(
                                            it.userName,
                                            subordinatesIncluded = it.isSubordinatesIncluded
                                        )
                                    }.orEmpty(),
                            )
                        }
                    },
                    category =
                    if ("CATEGORIES" in viewModel.hiddenFields) {
                        null
                    } else {
                        // Categories that were never set stay null instead of becoming an empty
                        // list.
                        viewModel.categories.value?.map { CreateGoalRequestModel.GoalCategory(it) }
                    },
                    goalID =
                    viewModel.goalId.let {
                        // A goalId that is not an Int, such as "abc" or "3000000000", which
                        // overflows, is logged and sent as 0.
                        try {
                            it.toInt()
                        } catch (e: NumberFormatException) {
                            // The Timber tag applies only to the next log call, so it must be set
                            // right before the d call.
                            Timber.tag("CreateUpdateGoalViewModel")
                            Timber.d("createGoalRequest::goalId::$e")
                            0
                        }
                    },
                    goalTypeDescription = "My Goals",
                    goalTypeID = "-1",
                    perspective =
                    if ("PERSPECTIVE" in viewModel.hiddenFields) {
                        null
                    } else {
                        // A blank perspective is sent as null.
                        viewModel.perspective.value?.ifBlank { null }
                    },
                    startDate =
                    if ("START_DATE" in viewModel.hiddenFields) {
                        null
                    } else {
                        viewModel.startDate.value?.let {
                            // Dates are formatted with the view model's locale, and an unset date
                            // stays null.
                            formatDate(viewModel.locale, it)
                        }
                    },
                    successDescriptors =
                    if ("SUCCESS_DESCRIPTOR" in viewModel.hiddenFields) {
                        null
                    } else {
                        // Unset descriptors give null, but descriptors whose items are null give
                        // an empty list.
                        viewModel.successDescriptors.value?.let { model ->
                            model.items?.map {
                                CreateGoalRequestModel.SuccessDescriptor(
                                    it.description,
                                    it.index,
                                    it.title,
                                )
                            }.orEmpty()
                        }
                    },
                    targetDate =
                    if ("DUE_DATE" in viewModel.hiddenFields) {
                        null
                    } else {
                        viewModel.dueDate.value?.let {
                            formatDate(viewModel.locale, it)
                        }
                    },
                    targetDateUserN = viewModel.ownerId.value,
                    targetDateUserT = viewModel.user.id.toString(),
                    weight =
                    if ("WEIGHT" in viewModel.hiddenFields) {
                        null
                    } else {
                        // A blank weight becomes null. For example "2.5" gives 2.5, while "2,5" is
                        // read with the default locale's number format, which gives 2.5 in a
                        // locale that uses a comma as its decimal separator.
                        viewModel.weight.value?.ifBlank { null }?.let {
                            // A value with a dot is parsed directly, anything else with the default locale's format
                            try {
                                if (it.contains(".")) {
                                    it.toDouble()
                                } else {
                                    // Text that cannot be parsed throws, and the catch below turns
                                    // it into 0.0.
                                    NumberFormat.getInstance().parse(it)?.toDouble() ?: 0.0
                                }
                            } catch (e: Exception) {
                                0.0
                            }
                        }
                    },
                    targets =
                        if ("TARGETS" in viewModel.hiddenFields) {
                            emptyList()
                        } else {
                            // Only items of type "target" are copied. The ifEmpty and elvis steps
                            // still end in a list, so this field is never null. Ids of zero or
                            // below are sent as 0.
                            buildList {
                                viewModel.targets.value?.list?.forEach {
                                    if (it.type == "target") {
                                        add(
                                            CreateGoalRequestModel.GoalTaskTargetModel(
                                                parentGoalTaskId = it.target?.parentTargetId,
                                                description = it.description,
                                                dueDate = it.dueDate,
                                                startDate = it.startDate,
                                                startValue = it.target?.startValue,
                                                stretch = if (includeStretch) it.target?.stretch else null,
                                                targetValue = it.target?.target,
                                                threshold = if (includeThreshold) it.target?.threshold else null,
                                                valueType = it.target?.format?.title,
                                                weight = it.weight,
                                                progress = it.progress,
                                                actualValue = it.target?.actual,
                                                useSubordinateResults = it.target?.useSubordinateResults,
                                                targetId = if (it.id > 0) it.id else 0,
                                            ),
                                        )
                                    }
                                }
                            }.ifEmpty { null } ?: emptyList()
                        },
                    tasks =
                        if ("TASKS" in viewModel.hiddenFields) {
                            emptyList()
                        } else {
                            buildList {
                                viewModel.targets.value?.list?.forEach {
                                    // Tasks come from the same targets list, filtered on type
                                    // "task". A positive id fills both parentGoalTaskId and
                                    // taskId; otherwise they are null and 0.
                                    if (it.type == "task") {
                                        add(
                                            CreateGoalRequestModel.GoalTaskTargetModel(
                                                parentGoalTaskId = if (it.id > 0) it.id else null,
                                                description = it.description,
                                                dueDate = it.dueDate,
                                                startDate = it.startDate,
                                                weight = it.weight,
                                                progress = it.progress,
                                                taskId = if (it.id > 0) it.id else 0,
                                            ),
                                        )
                                    }
                                }
                            }.ifEmpty { null } ?: emptyList()
                        },
                    attachments =
                    if ("ATTACHMENT" in viewModel.hiddenFields) {
                        null
                    } else {
                        // Unlike targets and tasks, an empty attachment list is sent as null.
                        buildList {
                            viewModel.attachments.value?.forEach {
                                add(it.id)
                            }
                        }.ifEmpty { null }
                    },
                    goalKind = viewModel.kind,
                    separateGoalsFlag =
                    if (viewModel.kind == 2 &&
                        viewModel.assignmentKey == "CreateSeparateGoalForEachUser"
                    ) {
                        viewModel.separateGoalsFlag.value
                    } else {
                        null
                    },
                    parentGoalID = viewModel.parentGoalId?.toLongOrNull(),
                )
            // The repository call runs on the IO dispatcher, and its result is emitted from there
            // to the same collector.
            withContext(Dispatchers.IO) {
                CreateGoalCall(viewModel, createGoalRequest, collector).invoke()
            }
        } catch (e: Exception) {
            // The caught exception is dropped, so the error carries no message.
            collector.emit(Resource.error("", null))
        }
    }
}
