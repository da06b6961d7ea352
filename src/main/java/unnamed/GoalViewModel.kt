/*
 * Holds the state of a goal form: plain fields for the name, description, due date and progress,
 * plus many LiveData that the screen observes. Construction gives the name and description empty
 * values and sets the progress, saving and loading flags to false. parseDate turns text into a
 * Calendar, refresh checks the required fields again through a new validator, and loadGoalTypes
 * starts loading the target types in viewModelScope.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalTargetTypeModel
import com.zalnovik.learning.models.goals.SelectionModel
import com.zalnovik.learning.repositories.IGoalRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class GoalViewModel @Inject constructor(val goalRepository: IGoalRepository) : ViewModel() {
    /**
     * Stays unset until assigned, and reading it earlier throws; isTargetTypeLoaded tells whether
     * a read is allowed.
     */
    lateinit var targetType: GoalTargetTypeModel
    var hasChanges = false
    var dueDateMillis: Long = 0
    var progressValue = 0f
    var progressPercent = 0.0
    var goalName: String
    var goalDescription: String
    val descriptionLiveData: MutableLiveData<String>
    val titleLiveData: MutableLiveData<String>
    val subtitleLiveData: MutableLiveData<String>
    val startDateLiveData: MutableLiveData<String>
    val isLoadingLiveData: MutableLiveData<Boolean>
    val selectedItemLiveData: MutableLiveData<SelectionModel.Item>
    val unitLiveData: MutableLiveData<String>
    val valueLiveData: MutableLiveData<String>
    val errorLiveData: MutableLiveData<String>
    val hintLiveData: MutableLiveData<String>
    val selectedTypeLiveData: MutableLiveData<SelectionModel.Item>
    val isValidLiveData: MutableLiveData<Boolean>
    val dateLiveData: MutableLiveData<String>
    val labelLiveData: MutableLiveData<String>
    /**
     * Keeps insertion order and ignores repeated ids.
     */
    val selectedIdsSet: LinkedHashSet<String>
    val showProgressLiveData: MutableLiveData<Boolean>
    val showSavingLiveData: MutableLiveData<Boolean>
    val isEnabledLiveData: MutableLiveData<Boolean>
    val isVisibleLiveData: MutableLiveData<Boolean>
    val showErrorLiveData: MutableLiveData<Boolean>
    val isCompleteLiveData: MutableLiveData<Boolean>
    /** The form's other inputs as TaskTargetFieldValidator checks them. */
    val dueDateLiveData = MutableLiveData<String>()
    val weightLiveData = MutableLiveData<String>()
    val targetLiveData = MutableLiveData<String>()
    val stretchLiveData = MutableLiveData<String>()
    val thresholdLiveData = MutableLiveData<String>()
    val startValueLiveData = MutableLiveData<String>()
    /** The target type picked in the selection sheet (SingleSelectionResultHandler). */
    val selectedItem: MutableLiveData<SelectionModel.Item> get() = selectedItemLiveData
    /** The sheet's answer for a second picker; the form has none, so it stays false. */
    var isAlternateSelection = false
    /**
     * Unlike the other LiveData, this one may hold null.
     */
    val alternateSelectedItem = MutableLiveData<SelectionModel.Item?>()

    /**
     * Only the progress, saving and loading flags get a starting value here; the other LiveData
     * hold nothing until set.
     */
    init {
        this.goalName = ""
        this.goalDescription = ""
        descriptionLiveData = MutableLiveData<String>()
        titleLiveData = MutableLiveData<String>()
        subtitleLiveData = MutableLiveData<String>()
        startDateLiveData = MutableLiveData<String>()
        isLoadingLiveData = MutableLiveData<Boolean>()
        selectedItemLiveData = MutableLiveData<SelectionModel.Item>()
        unitLiveData = MutableLiveData<String>()
        valueLiveData = MutableLiveData<String>()
        errorLiveData = MutableLiveData<String>()
        hintLiveData = MutableLiveData<String>()
        selectedTypeLiveData = MutableLiveData<SelectionModel.Item>()
        isValidLiveData = MutableLiveData<Boolean>()
        dateLiveData = MutableLiveData<String>()
        labelLiveData = MutableLiveData<String>()
        selectedIdsSet = LinkedHashSet()
        showProgressLiveData = MutableLiveData<Boolean>()
        showSavingLiveData = MutableLiveData<Boolean>()
        isEnabledLiveData = MutableLiveData<Boolean>()
        isVisibleLiveData = MutableLiveData<Boolean>()
        showErrorLiveData = MutableLiveData<Boolean>()
        isCompleteLiveData = MutableLiveData<Boolean>()
        this.showProgressLiveData.setValue(false)
        this.showSavingLiveData.setValue(false)
        this.isLoadingLiveData.setValue(false)
    }

    /**
     * A null string gives the current time. Text that the pattern cannot parse from its start
     * throws ParseException. Both the parser and the Calendar use the default locale.
     */
    fun parseDate(dateString: String?, format: String): Calendar {
        val date = if (dateString == null) {
            Date()
        } else {
            SimpleDateFormat(format, Locale.getDefault()).parse(dateString) ?: Date()
        }
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.setTime(date)
        return calendar
    }

    /** Checks the required fields again (TaskTargetNameHandler, the form's validation). */
    fun refresh() = TaskTargetFieldValidator(this).validateRequiredFields()

    /**
     * Checks the property reference with isInitialized, so it does not throw before targetType is
     * set.
     */
    fun isTargetTypeLoaded() = ::targetType.isInitialized

    fun loadGoalTypes() {
        // The work runs on the main dispatcher: the target types, the first one picked by default (fetchTargetType).
        this.viewModelScope.launch(Dispatchers.Main) { fetchTargetType() }
    }
}
