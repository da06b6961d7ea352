package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse
import com.zalnovik.learning.models.goals.CreateGoalRequestModel
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalPerspectiveCategoryModel
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import com.zalnovik.learning.repositories.IGoalRepository
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers

/**
 * The goal form's view model (M9, CreateUpdateGoalFragment): the goal's name, description, start and due date and
 * weight, perspective and categories; [goalId] "0" creates a goal, any other id updates that goal (the portal's POST takes both). The form may be saved only while
 * [isValid]: a name is given and, with both dates set, the start lies before the due date ([dateValidity] true
 * when it does not, as GoalDateChangeListener compares them).
 */
class CreateUpdateGoalViewModel(
    val goalRepository: IGoalRepository,
    val user: User,
    val appAnalytics: AppAnalytics,
) : ViewModel() {

    var goalId: String = "0"
    /** The portal's date format the dates are typed in (the goal preferences' dateFormat). */
    var dateFormat: String = "MM/dd/yyyy"
    val title = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val startDate = MutableLiveData<String?>()
    val dueDate = MutableLiveData<String?>()
    val weight = MutableLiveData<String?>()
    /** The perspective picked in the selection sheet (GoalSelectionCallback2), by its title. */
    val selectedItemTitle = MutableLiveData<String?>()
    /** The perspectives the portal offers (loaded when the picker opens; the edited goal's own before). */
    var perspectives: List<GoalPerspectiveCategoryModel.Item> = emptyList()
    /** The categories picked in the selection sheet (MultipleSelectionResultHandler), by their titles. */
    val selectedItems = MutableLiveData<List<String>>()
    /**
     * The goal's tasks and targets as the form holds them (M10): an edited goal's own (loaded by [loadTargets]), those
     * added or edited in CreateUpdateTaskTargetFragment ([putTarget]) and less those the delete sheet took out
     * (DeletedTaskResultHandler). Saved with the goal; null while an edited goal's are not loaded (the goal keeps its own).
     */
    val targets = MutableLiveData<GoalTaskTargetResponse?>()
    /** The goal this goal is aligned to (M11: picked on the align screen; 0: none) and its title as the form shows it. */
    var parentGoalId: Long = 0
    val parentGoalTitle = MutableLiveData<String?>()
    /** The id a task or target added in the form gets until the portal gives it one (negative: none of the portal's). */
    var nextTempId = -1L
    /** The goal's success descriptors as the portal gives them (loaded when the editor first opens). */
    var successDescriptors: SuccessDescriptorsModel? = null
    /** The success descriptors as the editor handed them back (SuccessDescriptorResultListener); saved with the goal. */
    val updatedSuccessDescriptor = MutableLiveData<SuccessDescriptorsModel?>()
    /** The team members as the picker handed them back (SelectTeamMemberFragment): the goal is assigned to those checked. */
    val assignedTeamMembers = MutableLiveData<AssignTeamMembersResponse?>()
    val dateValidity = MutableLiveData(false)
    val isSubmitting = MutableLiveData(false)
    val isValid = MutableLiveData(false)

    /** Fills the form from the goal being edited (its dates in [dateFormat], as the portal sends them). */
    fun setGoal(goal: GoalDetailsResponseBean.Data) {
        goalId = goal.id.toString()
        title.value = goal.title
        description.value = goal.description
        startDate.value = goal.startDate
        dueDate.value = goal.dueDate
        weight.value = goal.weight?.toString()
        goal.perspective?.let { perspectives = listOf(it) }
        selectedItemTitle.value = goal.perspective?.title
        selectedItems.value = goal.categories?.map { it.title }
        parentGoalId = goal.parentGoalId?.toLong() ?: 0
        validate()
    }

    /** An edited goal's tasks and targets, once (targets first, as the details list them). */
    fun loadTargets(): LiveData<Resource<GoalTaskTargetResponse>> = liveData(Dispatchers.IO) {
        targets.value?.let { emit(Resource.success(it)); return@liveData }
        if (goalId == "0") {
            targets.postValue(GoalTaskTargetResponse(emptyList()))
            return@liveData
        }
        emit(Resource.loading(null))
        try {
            val list = goalRepository.getTaskOrTargetList(goalId, "target").list.orEmpty() +
                goalRepository.getTaskOrTargetList(goalId, "task").list.orEmpty()
            targets.postValue(GoalTaskTargetResponse(list))
            emit(Resource.success(GoalTaskTargetResponse(list)))
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "", null))
        }
    }

    /** The aligned goal's title for an edited goal aligned before: its parent in the goal's hierarchy. */
    fun loadParentTitle(): LiveData<Resource<String?>> = liveData(Dispatchers.IO) {
        if (parentGoalId <= 0 || parentGoalTitle.value != null) return@liveData
        try {
            val title = goalRepository.getAlignGoalHierarchy(goalId, parentGoalId.toString()).list
                ?.firstOrNull { it.id.toLong() == parentGoalId }?.title
            parentGoalTitle.postValue(title)
            emit(Resource.success(title))
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "", null))
        }
    }

    /** The goal picked on the align screen (null: the alignment removed). */
    fun setParentGoal(goal: GoalDetailsResponseBean.Data?) {
        parentGoalId = goal?.id?.toLong() ?: 0
        parentGoalTitle.value = goal?.title
    }

    /** A task or target from its form: it replaces the one of its id, else it is added under a new temporary id. */
    fun putTarget(item: GoalTaskTargetResponse.Data) {
        val list = targets.value?.list?.toMutableList() ?: mutableListOf()
        val index = list.indexOfFirst { it.id == item.id && item.id != 0L }
        if (index >= 0) list[index] = item else list.add(item.copy(id = nextTempId--))
        targets.value = GoalTaskTargetResponse(list)
    }

    /** A name is required; a start date on or after the due date makes the form invalid. */
    fun validate() {
        val start = parse(startDate.value)
        val due = parse(dueDate.value)
        dateValidity.value = start != null && due != null && start >= due
        isValid.value = !title.value.isNullOrBlank() && dateValidity.value != true && isSubmitting.value != true
    }

    /** Creates or updates the goal: loading first, then what the repository reports. */
    fun saveGoal(): LiveData<Resource<Any>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val model = CreateGoalRequestModel(
            allowOtherUsersToSeeAndAlignWithThisGoal = false,
            description = description.value?.ifBlank { "" } ?: "",
            goalAssignment = assignedTeamMembers.value?.list?.let { members ->
                CreateGoalRequestModel.GoalAssignment(
                    members.filter { it.isAssigned }.map { CreateGoalRequestModel.GoalAssignment.Assignment(it.id, it.isSubordinatesIncluded) },
                    null,
                    null,
                )
            },
            goalCategories = selectedItems.value?.map { CreateGoalRequestModel.GoalCategory(it) },
            goalId = goalId.toIntOrNull() ?: 0,
            goalType = "My Goals",
            managerId = null,
            perspective = perspectives.firstOrNull { it.title == selectedItemTitle.value }?.id?.toString(),
            startDate = startDate.value?.ifBlank { null },
            successDescriptors = updatedSuccessDescriptor.value?.items?.mapIndexed { i, d ->
                CreateGoalRequestModel.SuccessDescriptor(d.description, i, d.title)
            },
            targetDate = dueDate.value?.ifBlank { null },
            title = title.value?.trim(),
            userId = user.id.toString(),
            weight = weight.value?.ifBlank { null }?.let {
                try {
                    if (it.contains(".")) it.toDouble() else NumberFormat.getInstance().parse(it)?.toDouble() ?: 0.0
                } catch (e: Exception) {
                    0.0
                }
            },
            goalTargets = targets.value?.list?.filter { it.type.equals("target", true) }?.map { requestItem(it) },
            goalTasks = targets.value?.list?.filter { !it.type.equals("target", true) }?.map { requestItem(it) },
            parentGoalId = parentGoalId,
        )
        emit(goalRepository.createGoal(model))
    }

    /** A task or target as the portal takes it with its goal: its own id when the portal gave it one, else none. */
    private fun requestItem(item: GoalTaskTargetResponse.Data): CreateGoalRequestModel.GoalTaskTargetModel {
        val id = item.id.takeIf { it > 0 }
        val isTarget = item.type.equals("target", true)
        return CreateGoalRequestModel.GoalTaskTargetModel(
            alignedTargetId = null,
            description = item.description,
            dueDate = item.dueDate,
            startDate = item.startDate,
            startValue = item.target?.startValue,
            stretch = item.target?.stretch,
            targetValue = item.target?.targetValue,
            threshold = item.target?.threshold,
            type = item.type,
            weight = item.weight,
            progress = item.progress,
            actualValue = item.target?.actualValue,
            useSubordinateResults = null,
            targetId = if (isTarget) id else null,
            taskId = if (isTarget) null else id,
            title = item.title,
        )
    }

    /** The success descriptors for the editor: those edited before, else the goal's (the portal's for a new goal). */
    fun loadSuccessDescriptors(): LiveData<Resource<SuccessDescriptorsModel>> = liveData(Dispatchers.IO) {
        (updatedSuccessDescriptor.value ?: successDescriptors)?.let { emit(Resource.success(it)); return@liveData }
        emit(Resource.loading(null))
        try {
            val model = goalRepository.getSuccessDescriptors(goalId)
            successDescriptors = model
            emit(Resource.success(model))
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "", null))
        }
    }

    /** The team members for the picker: those handed back before, else the user's team, the goal's assignees checked. */
    fun loadTeamMembers(): LiveData<Resource<AssignTeamMembersResponse>> = liveData(Dispatchers.IO) {
        assignedTeamMembers.value?.list?.let { emit(Resource.success(AssignTeamMembersResponse(it))); return@liveData }
        emit(Resource.loading(null))
        try {
            emit(Resource.success(goalRepository.fetchTeamMembers(goalId)))
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "", null))
        }
    }

    /** The perspectives for the picker (the portal's list for this goal). */
    fun loadPerspectives(): LiveData<Resource<GoalPerspectiveCategoryModel>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val model = goalRepository.getPerspectives(goalId)
            perspectives = model.items.orEmpty()
            emit(Resource.success(model))
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "", null))
        }
    }

    /** The categories for the picker: those of the picked perspective ("0" for none). */
    fun loadCategories(): LiveData<Resource<GoalPerspectiveCategoryModel>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val perspectiveId = perspectives.firstOrNull { it.title == selectedItemTitle.value }?.id ?: 0
            emit(Resource.success(goalRepository.getCategories(perspectiveId.toString())))
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "", null))
        }
    }

    private fun parse(date: String?): Long? = try {
        date?.ifBlank { null }?.let { SimpleDateFormat(dateFormat, Locale.getDefault()).apply { isLenient = false }.parse(it)?.time }
    } catch (e: Exception) {
        null
    }
}
