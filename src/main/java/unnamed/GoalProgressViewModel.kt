/*
 * Submits progress updates for one goal target or task and exposes the outcome as LiveData. The
 * screen sets goalId and targetId first. Each value posted to progressInput is passed by switchMap
 * through ProgressSaveMapper into saveResult, which replaces any earlier source.
 * submitProgressFlow emits loading, then on the IO dispatcher reads the ids, calls the matching
 * repository update, logs an analytics event on success and emits the result. The companion
 * formats a target's numeric value according to its format id.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalDetailsProgressBean
import com.zalnovik.learning.models.goals.GoalTargetProgressBean
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.repositories.IGoalRepository
import javax.inject.Inject
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoalProgressViewModel @Inject constructor(
    val goalRepository: IGoalRepository,
    private val appAnalytics: AppAnalytics
) : ViewModel() {

    val goalId = MutableLiveData<String>()
    val targetId = MutableLiveData<String>()
    val progressResult = MutableLiveData<Resource<GoalTaskTargetResponse>>()

    /**
     * First is true for a task and false for a target; second is the raw progress text sent to the
     * repository.
     */
    val progressInput = MutableLiveData<Pair<Boolean, String>>()
    val saveResult = progressInput.switchMap(ProgressSaveMapper(this))

    suspend fun submitProgressFlow(
        emit: LiveDataScope<Resource<Any?>>,
        input: Pair<Boolean, String>
    ) {
        emit.emit(Resource.loading(null))
        withContext(Dispatchers.IO) { submitProgressAction(emit, input) }
    }

    private suspend fun submitProgressAction(
        emit: LiveDataScope<Resource<Any?>>,
        input: Pair<Boolean, String>
    ) {

        val goalId = this.goalId.value
        val targetId = this.targetId.value

        // Both ids are read at submission time; if either is unset, an error is emitted and no
        // repository call is made.
        if (goalId == null || targetId == null) {
            emit.emit(Resource.error("", null))
            return
        }

        val (isTask, progress) = input

        val response = if (!isTask) {
            goalRepository.updateGoalTargetProgress(goalId, targetId, GoalTargetProgressBean(progress))
        } else {
            goalRepository.updateGoalTaskProgress(goalId, targetId, GoalDetailsProgressBean(progress))
        }
        when (response.status) {
            ResultStatus.SUCCESS -> {

                appAnalytics.logOnlineAmplitudeEvent(
                    AppAnalytics.AmplitudeEventType.GOAL_PROGRESS_UPDATE,
                    AmplitudeEventTracker().apply {
                        // The id key depends on isTask, so task and target updates are logged
                        // under different properties.
                        putStringProperty(
                            if (isTask) AmplitudeEventTracker.AmplitudeProperty.TASK_ID else AmplitudeEventTracker.AmplitudeProperty.TARGET_ID,
                            targetId
                        )
                        putStringProperty(AmplitudeEventTracker.AmplitudeProperty.GOAL_ID, goalId)
                        putStringProperty(AmplitudeEventTracker.AmplitudeProperty.GOAL_TYPE, "My Goals")
                    }
                )

                emit.emit(Resource.success(response.data))
            }
            ResultStatus.ERROR -> emit.emit(Resource.error(response.message ?: "", response.data))
            // Nothing is emitted here, so the loading value emitted earlier stays the latest.
            ResultStatus.LOADING -> {}
        }
    }

    companion object {

        @JvmStatic
        fun formatTargetValue(target: GoalTaskTargetResponse.Data.Target?): String {
            val value = target?.format?.id

            return when {
                value == TargetFormatType.CURRENCY.value -> {
                    val precision = target!!.format!!.precision
                    if (precision != 0) "%.${precision}f".format(target.target) + " USD" else "${target.target} USD"
                }
                // toInt truncates the value, so 2.9 days shows as 2 followed by the format title.
                value == TargetFormatType.DAYS.value -> "${target!!.target.toInt()} ${target.format!!.title}"
                value == TargetFormatType.HOURS.value -> "${target!!.target.toInt()} ${target.format!!.title}"
                value == TargetFormatType.YEARS.value -> "${target!!.target.toInt()} ${target.format!!.title}"
                value == TargetFormatType.NUMBER.value -> "%.${target!!.format!!.precision}f".format(target.target)
                value == TargetFormatType.INTEGER.value -> target!!.target.toInt().toString()
                value == TargetFormatType.PERCENTAGE.value -> "%.${target!!.format!!.precision}f".format(target.target) + target.format!!.title
                else -> "${target?.target}"
            }
        }
    }

    /**
     * formatTargetValue matches each value for equality against the target's format id.
     */
    enum class TargetFormatType(val value: Int) {
        CURRENCY(1),
        DAYS(64),
        HOURS(32),
        YEARS(128),
        NUMBER(8),
        INTEGER(4),
        PERCENTAGE(2)
    }
}
