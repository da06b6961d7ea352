package unnamed

import android.text.SpannableString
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.liveData

/**
 * Holds the goal form's state, mostly as LiveData. Only the flags set in init start with a value;
 * the rest stay null until assigned.
 */
class GoalFormViewModel @Inject constructor(
    private val goalRepository: IGoalRepository,
    val user: User,
    private val appAnalytics: AppAnalytics,
    private val systemMessageUtil: DialogLauncher,
    private val userRepository: IUserRepository,
    private val httpClientManager: NetworkClient,
    private val urlUtils: UrlUtils,
    private val loginBridgeService: LoginBridgeService,
    private val authCookieManager: CookieStore,
    private val glide: ImageRequestFactory
): CloseableViewModel(){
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

    /**
     * Runs RequiredFieldsValidation on Dispatchers.Default, off the main thread.
     */
    fun launchInBackground() =
        liveData(Dispatchers.Default, RequiredFieldsValidation(this, null))

    /**
     * Returns true for an invalid range. Every string is parsed with dateFormatString in the
     * default locale.
     */
    fun isInvalidDateRange(dateUserIsSet: Boolean, dateFormatString: String, startDateInMillis: String?, endDateInMillis: String?, dueDateInMillis: String?, targetDateInMillis: String?): Boolean {
        try {
            val sdf = SimpleDateFormat(dateFormatString, Locale.getDefault())
            if(dateUserIsSet){
                val startDate = startDateInMillis?.let { it1 -> sdf.parse(it1) }
                val endDate = endDateInMillis?.let { sdf.parse(it) }
                val dueDate = dueDateInMillis?.let { it1 -> sdf.parse(it1) }
                val targetDate = targetDateInMillis?.let { it1 -> sdf.parse(it1) }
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
     * A null string, or a null parse result, gives the current time. A string that cannot be
     * parsed throws ParseException.
     */
    fun parseCalendar(dateString: String?, format: String): Calendar {
        val date = dateString?.let {
            SimpleDateFormat(format, Locale.getDefault()).parse(it) ?: Date()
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
                    MediaFileUtils.withRequiredMarker(cleanLabel)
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
