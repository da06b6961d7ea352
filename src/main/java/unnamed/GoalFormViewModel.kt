package unnamed

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.goals.CreateGoalRequestModel
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.GoalPerspectiveCategoryModel
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import com.zalnovik.learning.repositories.IGoalRepository
import com.zalnovik.learning.repositories.IUserRepository
import com.zalnovik.learning.services.LoginBridgeService
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

/**
 * Holds the goal form's state, mostly as LiveData. Only the flags set in init start with a value;
 * the rest stay null until assigned.
 * The goal form's view model (CreateUpdateGoalFragment): the goal's name, description, start and due date and
 * weight, perspective and categories; [goalId] 0 creates a goal, any other id updates that goal (the portal's POST takes
 * both). The form may be saved only while [isValid]: a name is given and, with both dates set, the start lies before the
 * due date ([dateValidity] true when it does not, as GoalDateChangeListener compares them).
 */
class GoalFormViewModel @Inject constructor(
    val goalRepository: IGoalRepository,
    val user: User,
    val appAnalytics: AppAnalytics,
    private val systemMessageUtil: DialogLauncher,
    private val userRepository: IUserRepository,
    private val httpClientManager: NetworkClient,
    private val urlUtils: UrlUtils,
    private val loginBridgeService: LoginBridgeService,
    private val authCookieManager: CookieStore,
    private val glide: ImageRequestFactory
): ViewModel(){
    /**
     * Calling getParentGoalModel before setParentGoalModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parentGoalModel: GoalDetailsResponseBean
    var goalId: Long = 0
    var perspectiveCategory: GoalPerspectiveCategoryModel?= null
    var parentPerspectiveCategory: GoalPerspectiveCategoryModel?= null
    var successDescriptors: SuccessDescriptorsModel? = null
    var isDirty = false
    var assignTeamMembers : AssignTeamMembersResponse? = null
    var selectedTeamMember : SearchTeamMemberResponse.SearchTeamMember? = null
    var hasTeamMember = false
    /**
     * The target and current values are kept as strings and both default to "0".
     */
    var targetValue :String?="0"
    var currentValue : String? = "0"
    val goalTitle = MutableLiveData<String>()
    val goalDescription = MutableLiveData<String>()
    val startDate = MutableLiveData<String?>()
    val endDate = MutableLiveData<String?>()
    val dueDate = MutableLiveData<String?>()
    val isLoading=MutableLiveData<Boolean>()
    val taskTarget = MutableLiveData<GoalTaskTargetResponse>()
    val parentTaskTarget = MutableLiveData<GoalTaskTargetResponse>()
    val progress = MutableLiveData<Double?>()
    val attachments = MutableLiveData<Set<GoalAttachmentBean.FileData>>()
    val comments = MutableLiveData<String>()
    val tags = MutableLiveData<List<String>>()
    val successDescriptorsLiveData =MutableLiveData<SuccessDescriptorsModel?>()
    val selectedUsers = mutableSetOf<Any>()
    val selectedTeams = mutableSetOf<Any>()
    val isPrivate = MutableLiveData<Boolean>()
    val isSubmitting = MutableLiveData<Boolean>()
    val isValid = MutableLiveData<Boolean>()
    val isEditable = MutableLiveData<Boolean>()
    val isOwner = MutableLiveData<Boolean>()
    val isCompleted = MutableLiveData<Boolean>()
    val isDraft = MutableLiveData<Boolean>()
    val assignTeamMembersLiveData = MutableLiveData<AssignTeamMembersResponse?>()
    var level = 1
    var userCreationMode:String? = "CreateSeparateGoalForEachUser"
    val hasPendingChanges = MutableLiveData<Boolean>()
    var dateFormat = "MM/dd/yyyy"
    val hierarchyLiveData = MutableLiveData<GoalHierarchyList>()
    var isNewGoal = true
    init {
        isPrivate.value = false
        isSubmitting.value = false
        isValid.value = false
        progress.value = 0.0
        isOwner.value = false
        isEditable.value = false
    }

    val targetLiveData = MutableLiveData<GoalTaskTargetResponse>()
    val parentTargetLiveData = MutableLiveData<GoalTaskTargetResponse>()

    val title = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val weight = MutableLiveData<String?>()
    /** The perspective picked in the selection sheet (GoalPerspectiveSelectionCallback), by its title. */
    val selectedItemTitle = MutableLiveData<String?>()
    /** The perspectives the portal offers (loaded when the picker opens; the edited goal's own before). */
    var perspectives: List<GoalPerspectiveCategoryModel.Item> = emptyList()
    /** The categories picked in the selection sheet (MultipleSelectionResultHandler), by their titles. */
    val selectedItems = MutableLiveData<List<String>>()
    /**
     * The goal's tasks and targets as the form holds them: an edited goal's own (loaded by [loadTargets]), those
     * added or edited in CreateUpdateTaskTargetFragment ([putTarget]) and less those the delete sheet took out
     * (DeletedTaskResultHandler). Saved with the goal; null while an edited goal's are not loaded (the goal keeps its own).
     */
    val targets = MutableLiveData<GoalTaskTargetResponse?>()
    /** The goal this goal is aligned to (picked on the align screen; 0: none) and its title as the form shows it. */
    var parentGoalId: Long = 0
    val parentGoalTitle = MutableLiveData<String?>()
    /** The id a task or target added in the form gets until the portal gives it one (negative: none of the portal's). */
    var nextTempId = -1L
    /** The success descriptors as the editor handed them back (SuccessDescriptorResultListener); saved with the goal. */
    val updatedSuccessDescriptor = MutableLiveData<SuccessDescriptorsModel?>()
    /** The team members as the picker handed them back (SelectTeamMemberFragment): the goal is assigned to those checked. */
    val assignedTeamMembers = MutableLiveData<AssignTeamMembersResponse?>()
    val dateValidity = MutableLiveData(false)

    /**
     * The fields the goal preferences make required (RequiredFieldsValidation's names: TITLE, DESCRIPTION, START_DATE,
     * DUE_DATE, WEIGHT, PERSPECTIVE, CATEGORIES, ALIGN_GOAL, SUCCESS_DESCRIPTOR, TASKS, TARGETS; [validate] checks the name).
     */
    var requiredFieldsSet: Set<String> = emptySet()
    /** The form's fields under the names RequiredFieldsValidation reads. */
    val perspective get() = selectedItemTitle
    val categories get() = selectedItems
    val alignGoal get() = parentGoalId.toString()
    val successDescriptor get() = updatedSuccessDescriptor.value ?: successDescriptors
    val teamMembers get() = assignedTeamMembers
    val attachmentFiles get() = attachments
    val loadingState get() = isLoading
    val targetResponse get() = targets
    val refreshLiveData get() = refreshTrigger
    val formState get() = refreshTrigger
    /** The form's state checked again (GoalDescriptionListener, as the description changes). */
    fun formState(): LiveData<Unit> {
        validate()
        return refreshTrigger
    }
    /** The description as the rich-text editor hands it (GoalDescriptionListener). */
    val descriptionText get() = description
    /** The date the calendar opens on (GoalDatePickerClickListener: the due date, its request 2). */
    val selectedDate get() = dueDate
    /** The preferences make the weight read-only for the goal's source (WeightTextWatcher checks it only when not). */
    var isWeightLocked = false
    /** A weight outside 0 to 100 (WeightTextWatcher); Save stays off while it is. */
    val weightError = MutableLiveData(false)
    val repository get() = goalRepository
    val isLoadingTargets get() = isLoading
    val isLoadingTasks get() = isLoading
    val isLoadingTeam get() = isLoading
    val isLoadingPerspectives get() = isLoading
    var isEditLocked = false
    /** 2: the goal is assigned to team members, at least one of whom must be picked. */
    var teamAssignmentMode = 0
    /** Set by [validate]: the required fields are checked again (RequiredFieldsValidation, off the main thread). */
    val refreshTrigger = MutableLiveData(Unit)
    val requiredFieldsValid: LiveData<Boolean> = refreshTrigger.switchMap { launchInBackground() }

    /** The preferences' required fields, by the names RequiredFieldsValidation checks. */
    fun setRequiredFields(names: GoalPreferenceResponse.Data.Localizations?) {
        names ?: return
        requiredFieldsSet = listOf(
            "DESCRIPTION" to names.description, "START_DATE" to names.startDate,
            "DUE_DATE" to names.dueDate, "WEIGHT" to names.weight, "PERSPECTIVE" to names.perspective,
            "CATEGORIES" to names.categories, "ALIGN_GOAL" to names.alignment, "SUCCESS_DESCRIPTOR" to names.success,
            "TASKS" to names.tasks, "TARGETS" to names.targets,
        ).filter { (_, attribute) -> attribute.included && attribute.required }.map { it.first }.toSet()
    }

    /** Fills the form from the goal being edited (its dates in [dateFormat], as the portal sends them). */
    fun setGoal(goal: GoalDetailsResponseBean.Data) {
        goalId = goal.id.toLong()
        isNewGoal = false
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
        // The goal's attachments, for the required-field check (an upload still running or failed keeps Save off).
        viewModelScope.launch(Dispatchers.IO) { LoadAttachmentsCoroutine(this@GoalFormViewModel).run() }
    }

    /** An edited goal's tasks and targets, once (GoalTargetLoader: targets first, as the details list them; none when they cannot be had). */
    fun loadTargets(): LiveData<Resource<GoalTaskTargetResponse>> = liveData(Dispatchers.IO) {
        targets.value?.let { emit(Resource.success(it)); return@liveData }
        if (goalId == 0L) {
            targets.postValue(GoalTaskTargetResponse(emptyList()))
            return@liveData
        }
        emit(Resource.loading(null))
        coroutineScope { GoalTargetLoader(this@GoalFormViewModel, true, true, goalId.toString()).load(this) }
        emit(Resource.success(null))
    }

    /** The aligned goal's details (GoalDetailsLoader: an empty bean when they cannot be had) and the form's goal state. */
    var alignGoalDetails: GoalDetailsResponseBean? = null
    val goalDetailsLiveData = MutableLiveData<GoalDetailsResponseBean?>()
    /** The categories of the picked perspective (FetchCategoryListContinuation: an empty model when they cannot be had). */
    var categoryModel: GoalPerspectiveCategoryModel? = null
    val perspectiveId get() = (perspectives.firstOrNull { it.title == selectedItemTitle.value }?.id ?: 0).toString()

    /** The aligned goal's title for an edited goal aligned before: the aligned goal's details (GoalDetailsLoader). */
    fun loadParentTitle(): LiveData<Resource<String?>> = liveData(Dispatchers.IO) {
        if (parentGoalId <= 0 || parentGoalTitle.value != null) return@liveData
        coroutineScope { GoalDetailsLoader(this@GoalFormViewModel, parentGoalId.toInt()).invoke(this) }
        alignGoalDetails?.takeIf { it.data != null }?.let { setParentGoalModel(it) }
        val title = alignGoalDetails?.data?.title
        parentGoalTitle.postValue(title)
        emit(Resource.success(title))
    }

    /** The goal picked on the align screen (null: the alignment removed). */
    fun setParentGoal(goal: GoalDetailsResponseBean.Data?) {
        parentGoalId = goal?.id?.toLong() ?: 0
        parentGoalTitle.value = goal?.title
        goal?.let { setParentGoalModel(GoalDetailsResponseBean(it)) }
    }

    /** A task or target from its form: it replaces the one of its id, else it is added under a new temporary id. */
    fun putTarget(item: GoalTaskTargetResponse.Data) {
        val list = targets.value?.list?.toMutableList() ?: mutableListOf()
        val index = list.indexOfFirst { it.id == item.id && item.id != 0L }
        if (index >= 0) list[index] = item else list.add(item.copy(id = nextTempId--))
        targets.value = GoalTaskTargetResponse(list)
    }

    /**
     * The tasks and targets whose dates lie outside the goal's (ValidateDatesForTasksLambda, run as the goal's dates
     * change; [showDateError] while any does).
     */
    val requiredFields get() = requiredFieldsSet
    val taskTargetResponse get() = targets
    var hasDateError = false
    val showDateError = MutableLiveData(false)

    /** A name is required; a start date on or after the due date, or a weight out of range, makes the form invalid. */
    fun validate() {
        val start = parse(startDate.value)
        val due = parse(dueDate.value)
        dateValidity.value = start != null && due != null && start >= due
        isValid.value = !title.value.isNullOrBlank() && dateValidity.value != true && weightError.value != true && isSubmitting.value != true
        refreshTrigger.value = Unit
        // The date format where the decompiled lambda names its second argument the task's name.
        if (!targets.value?.list.isNullOrEmpty()) viewModelScope.launch { ValidateDatesForTasksLambda(this@GoalFormViewModel, dateFormat).invoke() }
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
            goalId = goalId.toInt(),
            goalType = "My Goals",
            managerId = null,
            perspective = perspectives.firstOrNull { it.title == selectedItemTitle.value }?.id?.toString(),
            startDate = startDate.value?.ifBlank { null },
            successDescriptors = updatedSuccessDescriptor.value?.items?.mapIndexed { index, descriptor ->
                CreateGoalRequestModel.SuccessDescriptor(descriptor.description, index, descriptor.title)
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
        CreateGoalCall(this@GoalFormViewModel, model, this)()
    }

    /** A task or target as the portal takes it with its goal: its own id when the portal gave it one, else none. */
    private fun requestItem(item: GoalTaskTargetResponse.Data): CreateGoalRequestModel.GoalTaskTargetModel {
        val id = item.id.takeIf { it > 0 }
        val isTarget = item.type.equals("target", true)
        return CreateGoalRequestModel.GoalTaskTargetModel(
            alignedTargetId = null,
            // The portal names a task or target by its Description (the rows show it): one given only a title sends that.
            description = item.description?.ifBlank { null } ?: item.title,
            dueDate = item.dueDate,
            startDate = item.startDate,
            startValue = item.target?.startValue,
            stretch = item.target?.stretch,
            targetValue = item.target?.targetValue,
            threshold = item.target?.threshold,
            // A target's type (its format, as the portal sends it back); a task's own type.
            type = if (isTarget) item.target?.format?.name else item.type,
            weight = item.weight,
            progress = item.progress,
            actualValue = item.target?.actualValue,
            useSubordinateResults = null,
            targetId = if (isTarget) id else null,
            taskId = if (isTarget) null else id,
            title = item.title,
        )
    }

    /**
     * The success descriptors for the editor: those edited before, else the goal's (the portal's for a new goal;
     * SuccessDescriptorsFetcher: none when they cannot be had).
     */
    fun loadSuccessDescriptors(): LiveData<Resource<SuccessDescriptorsModel>> = liveData(Dispatchers.IO) {
        (updatedSuccessDescriptor.value ?: successDescriptors)?.let { emit(Resource.success(it)); return@liveData }
        emit(Resource.loading(null))
        fetchSuccessDescriptors()
        emit(Resource.success(successDescriptors))
    }

    /** The team members for the picker: those handed back before, else the user's team, the goal's assignees checked. */
    fun loadTeamMembers(): LiveData<Resource<AssignTeamMembersResponse>> = liveData(Dispatchers.IO) {
        assignedTeamMembers.value?.list?.let { emit(Resource.success(AssignTeamMembersResponse(it))); return@liveData }
        emit(Resource.loading(null))
        try {
            emit(Resource.success(goalRepository.fetchTeamMembers(goalId.toString())))
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "", null))
        }
    }

    /** The perspectives for the picker (the portal's list for this goal; fetchPerspectives: none when they cannot be had). */
    fun loadPerspectives(): LiveData<Resource<GoalPerspectiveCategoryModel>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        fetchPerspectives()
        perspectiveModel?.items?.ifEmpty { null }?.let { perspectives = it }
        emit(Resource.success(perspectiveModel))
    }
    /** The goal whose perspectives are asked for, the answer (FetchPerspectivesCoroutine) and its log. */
    val cornerstoneGoalId get() = goalId.toString()
    var perspectiveModel: GoalPerspectiveCategoryModel? = null
    val logger get() = Logger

    /** The categories for the picker: those of the picked perspective ("0" for none; FetchCategoryListContinuation). */
    fun loadCategories(): LiveData<Resource<GoalPerspectiveCategoryModel>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        coroutineScope { FetchCategoryListContinuation(this@GoalFormViewModel).invoke(this) }
        emit(Resource.success(categoryModel))
    }

    private fun parse(date: String?): Long? = try {
        date?.ifBlank { null }?.let { SimpleDateFormat(dateFormat, Locale.getDefault()).apply { isLenient = false }.parse(it)?.time }
    } catch (e: Exception) {
        null
    }

    /**
     * Runs RequiredFieldsValidation on Dispatchers.Default, off the main thread.
     */
    fun launchInBackground() =
        liveData(Dispatchers.Default) { RequiredFieldsValidation(this@GoalFormViewModel, this).validateRequiredFields() }

    /**
     * Returns true for an invalid range. Every string is parsed with dateFormatString in the
     * default locale.
     */
    fun isInvalidDateRange(dateUserIsSet: Boolean, dateFormatString: String, startDateInMillis: String?, endDateInMillis: String?, dueDateInMillis: String?, targetDateInMillis: String?): Boolean {
        try {
            val sdf = SimpleDateFormat(dateFormatString, Locale.getDefault())
            if(dateUserIsSet){
                val startDate = startDateInMillis?.let { startDateText -> sdf.parse(startDateText) }
                val endDate = endDateInMillis?.let { sdf.parse(it) }
                val dueDate = dueDateInMillis?.let { dueDateText -> sdf.parse(dueDateText) }
                val targetDate = targetDateInMillis?.let { targetDateText -> sdf.parse(targetDateText) }
                // When dateUserIsSet, target and due must both fall between start and end, and due
                // must be strictly before target. Target equal to end is allowed; due equal to
                // target is not.
                if(targetDate!!.compareTo(endDate!!) > 0 || targetDate.compareTo(startDate!!) < 0 || dueDate!!.compareTo(startDate) < 0 || dueDate.compareTo(endDate) > 0 ||
                    dueDate.compareTo(targetDate) >= 0) {
                    return true
                }
            }else{
                val endDate = endDateInMillis?.let { sdf.parse(it)}
                val targetDate = targetDateInMillis?.let { sdf.parse(it) }
                // Without user dates, only the end date is checked, and a target on the end date
                // passes.
                return targetDate!!.compareTo(endDate!!) > 0
            }
        }catch (e: Exception){
            // missing or unparsable dates count as an invalid range
            return true
        }
        return false
    }

    fun getParentGoalModel() = parentGoalModel
    fun setParentGoalModel(parentGoalModel: GoalDetailsResponseBean) {
        this.parentGoalModel = parentGoalModel
    }
    /**
     * A null string, or one that does not parse (an empty field, a date typed in part), gives the current time.
     */
    fun parseCalendar(dateString: String?, format: String): Calendar {
        val date = dateString?.let {
            try { SimpleDateFormat(format, Locale.getDefault()).parse(it) } catch (e: java.text.ParseException) { null } ?: Date()
        } ?: Date()

        return Calendar.getInstance(Locale.getDefault()).apply {
            time = date
        }
    }

    companion object{
        /**
         * A null or blank localization falls back to defaultLabel. Only required attributes get
         * the required marker.
         */
        fun getLocalizedLabel(
            attribute: GoalPreferenceResponse.Data.Localizations.Attribute,
            defaultLabel: String,
        ): SpannableString {
            return when {
                attribute.required -> {
                    val cleanLabel = attribute.localization
                        ?.takeUnless { it.isNullOrBlank() }
                        ?: defaultLabel
                    cleanLabel.withRequiredMarker()
                }

                else -> {
                    attribute.localization
                        ?.takeUnless { it.isNullOrBlank() }
                        ?.let { SpannableString(it) }
                        ?: SpannableString(defaultLabel)
                }
            }
        }

    }
}
