/*
 * Binds one training row in a RecyclerView list and sends taps on it to the detail screen that
 * matches the training type. The row is driven by LiveData fields, each watched through
 * observeForever by an inner observer that updates one part of the row. The observers chain:
 * TrainingObserver stores the training and re-registers TrainingActionsObserver. That observer
 * binds the actions and re-registers OfflineInformationObserver, which binds the download status
 * and, in delete mode, the checkbox. Connectivity and delete-mode changes rebind from the current
 * cached LiveData values. Services are pulled from the app component at construction.
 */
package unnamed

import timber.log.Timber

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.User
import javax.inject.Inject
import unnamed.AmplitudeEventTracker.AmplitudeProperty
import unnamed.AppAnalytics.AmplitudeEventType
import unnamed.AppAnalytics.FirebaseEventType

/**
 * parentName is reported as the parent page in analytics and is passed to the action and download
 * bindings. callback is handed to the download status view. selectCallback is optional and only
 * runs on a row tap.
 */
class TrainingViewHolder(
    private val itemBinding: TrainingItemBinding,
    private val appAnalytics: AppAnalytics,
    val parentName: String,
    val callback: (
        Training, List<TrainingAction>,
        CurriculumEventMetaData?,
        String?
    ) -> Unit,
    private val selectCallback: ((Training) -> Unit)?
) : RecyclerView.ViewHolder(itemBinding.root), View.OnClickListener {

    val binding: TrainingItemBinding get() = itemBinding

    /**
     * Always logs a Firebase row-select event and an Amplitude tap event tagged with the parent
     * page. It notifies selectCallback and navigates only once TrainingObserver has stored a
     * training; while training is null, a tap only logs.
     */
    override fun onClick(v: View) {
        appAnalytics.logFirebaseEvent(FirebaseEventType.ROW_SELECT)

        AmplitudeEventTracker()
            .apply { putStringProperty(AmplitudeProperty.PARENT_PAGE, parentName) }
            .run {
                appAnalytics.logAmplitudeEventWithProperties(
                    AmplitudeEventType.TAP_TRAINING_ROW,
                    this
                )
            }

        training?.let {
            selectCallback?.invoke(it)

            // curriculumEventMetaData may still be null here and is put into the bundle as null.
            val bundle = bundleOf(
                "trainingLoId" to it.loId,
                "trainingType" to it.type.name,
                "isInUserTranscript" to it.isInUserTranscript,
                "curriculumMetadata" to curriculumEventMetaData
            )

            // Curriculum, Event and Session each open their own graph, and every other type opens
            // trainingDetailsBaseModern. The cast requires the row's context to be MainActivity;
            // any other context throws ClassCastException.
            when (it.type) {
                TrainingType.Curriculum -> {
                    (itemView.context as MainActivity).findNavController(R.id.navHost).navigate(
                        R.id.graphCurriculumDetailsBaseModern,
                        bundle,
                        null
                    )
                }

                TrainingType.Event -> {
                    (itemView.context as MainActivity).findNavController(R.id.navHost).navigate(
                        R.id.graphEventDetails,
                        bundle,
                        null
                    )
                }

                TrainingType.Session -> {
                    (itemView.context as MainActivity).findNavController(R.id.navHost).navigate(
                        R.id.graphSessionDetails,
                        bundle,
                        null
                    )
                }

                else -> (itemView.context as MainActivity).findNavController(R.id.navHost).navigate(
                    R.id.trainingDetailsBaseModern,
                    bundle,
                    null
                )
            }
        }
    }

    /**
     * This is the last Training seen by TrainingObserver. It stays null until then, so a tap has
     * nothing to navigate to.
     */
    var training: Training? = null
    /**
     * Only the current value of learningObjectLiveData is read, in bindDeleteMode. Without a value
     * there, no delete listeners are attached.
     */
    var learningObjectLiveData: LiveData<LearningObject>? = null
    var trainingActionsLiveData: LiveData<List<TrainingAction>>? = null
    var trainingMetaLiveData: LiveData<TrainingMeta>? = null
    var offlineInformationLiveData: LiveData<TrainingOfflineInformation>? = null
    var deleteModeLiveData: LiveData<Boolean>? = null

    /**
     * Only trainingActionsObserver and offlineInformationObserver are created in this class. The
     * other observers and all the LiveData fields are never assigned here.
     */
    var trainingObserver: TrainingObserver? = null
    var trainingActionsObserver: TrainingActionsObserver? = null
    var inProgressObserver: InProgressObserver? = null
    var offlineInformationObserver: OfflineInformationObserver? = null
    var connectivityObserver: NetworkConnectivityObserver? = null
    var deleteModeObserver: DeleteModeObserver? = null

    var curriculumEventMetaData: CurriculumEventMetaData? = null

    /**
     * These fields are filled by hand in init, not by an injector call shown here. If the
     * component is null they stay uninitialised, and the first read, such as user in
     * TrainingObserver, throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    @Inject
    lateinit var resourceProvider: ImageRequestFactory

    @Inject
    lateinit var connectivityMonitor: TrainingCommandFactory

    @Inject
    lateinit var user: User

    init {
        LearningApp.component?.let {
            networkConnectivityLiveData = it.networkConnectivityLiveData.get()
            resourceProvider = it.imageRequestFactory.get()
            connectivityMonitor = it.session.trainingCommandFactory.get()
            user = it.userProvider.get()
        }
    }

    /**
     * Hides both action views first, then filters a mutable copy so the caller's list is left as
     * it was. When no actions remain, primaryAction is cleared. Otherwise the first action flagged
     * primary is bound; if none is flagged, primaryAction keeps its earlier content but stays
     * hidden. moreAction then shows, with a listener over the whole filtered list.
     */
    fun bindTrainingActions(training: Training, allActions: List<TrainingAction>) = with(itemBinding) {

        moreAction.visibility = View.GONE
        primaryAction.visibility = View.GONE

        val actions = allActions.toMutableList()
        // The return value is ignored, so only changes made to actions itself reach the steps
        // below.
        actions.filterActionsForViewSource(training, false, true)

        if (actions.isEmpty()) {
            moreAction.visibility = View.GONE
            primaryAction.clear()
        } else {
            Timber.v("DEBUG bindTrainingActions called!!!! ${training.title} isInUserTranscript is ${training.isInUserTranscript}")
            actions.firstOrNull { it.isPrimary }?.let { primaryAction.bind(training, it, curriculumEventMetaData, parentName) }

            moreAction.visibility = if (actions.isNotEmpty()) View.VISIBLE else View.GONE
            moreAction.setOnClickListener(TrainingActionClickListener(this@TrainingViewHolder, training, actions))
        }
    }

    /**
     * Turns clickability of the row's action controls on or off. When disabled, primaryAction is
     * also dropped from accessibility, so screen readers skip it while the row is in delete mode.
     */
    private fun setInteractionEnabled(enabled: Boolean) = with(itemBinding) {
        moreAction.isClickable = enabled

        downloadStatus.apply {
            isClickable = enabled
            binding.root.isClickable = enabled
        }

        primaryAction.apply {
            isClickable = enabled
            importantForAccessibility =
                if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Enters delete mode. It disables the controls and detaches every checkbox and card listener,
     * so the checked states set next do not fire stale handlers from an earlier binding. It then
     * shows the checkbox.
     */
    private fun resetDeleteState() = with(itemBinding) {
        val checkbox = deleteCheckbox
        val card = learningCard

        setInteractionEnabled(false)

        checkbox.setOnCheckedChangeListener(null)
        card.setOnCheckedChangeListener(null)
        card.setOnClickListener(null)

        checkbox.visibility = View.VISIBLE
    }

    /**
     * Leaves delete mode. Listeners are detached before unchecking, so clearing the state triggers
     * no handler. The card is made non-checkable and this holder is restored as its click handler,
     * which sends taps to onClick.
     */
    private fun setDefaultState() = with(itemBinding) {
        val checkbox = deleteCheckbox
        val card = learningCard

        setInteractionEnabled(true)

        checkbox.setOnCheckedChangeListener(null)
        card.setOnCheckedChangeListener(null)

        checkbox.isChecked = false
        checkbox.visibility = View.GONE

        card.isChecked = false
        card.isCheckable = false

        card.setOnClickListener(this@TrainingViewHolder)
    }

    /**
     * Covers four cases. A deletable training in delete mode becomes checkable and mirrors
     * isMarkedForDeletion. A non-deletable one in delete mode shows a disabled, unchecked
     * checkbox. Outside delete mode, both fall back to the default state. For example,
     * shouldDeleteTraining true, isMarkedForDeletion true and isDeleteMode true start both the
     * checkbox and the card checked.
     */
    private fun bindDeleteMode(
        value: TrainingOfflineInformation,
        isDeleteMode: Boolean
    ) {
        val checkbox = itemBinding.deleteCheckbox
        val card = itemBinding.learningCard

        if (value.shouldDeleteTraining()) {
            if (isDeleteMode) {
                // Ensure a clean state before attaching fresh listeners
                resetDeleteState()

                checkbox.isEnabled = true
                card.isCheckable = true

                // The checked states are set before the listeners are attached, so these initial
                // values do not reach TrainingOfflineToggleListener.
                checkbox.isChecked = value.isMarkedForDeletion
                card.isChecked = value.isMarkedForDeletion

                // With no learning object value, the row stays checkable but nothing handles
                // checkbox changes or card taps, because resetDeleteState cleared them.
                learningObjectLiveData?.value?.let {
                    checkbox.setOnCheckedChangeListener(
                        TrainingOfflineToggleListener(card, this@TrainingViewHolder, it)
                    )
                    card.setOnClickListener(CardClickListener(card, checkbox))
                }
            } else {
                setDefaultState()
            }
        } else {
            if (isDeleteMode) {
                resetDeleteState()

                checkbox.isEnabled = false
                checkbox.isChecked = false
                card.isCheckable = false
            } else {
                setDefaultState()
            }
        }
    }

    // Observers

    inner class TrainingObserver : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // Null and non-Training values are ignored and leave the row unchanged.
            if (value !is Training) return

            training = value

            Timber.v("DEBUG TrainingListener is called!!!! ${value.title} isInUserTranscript is ${value.isInUserTranscript}")
            itemBinding.apply {
                // Status visibility follows the Boolean that setTextOrDefault returns. The
                // not-available fallback is offered only for trainings in the user transcript;
                // other trainings get a null default.
                statusGroup.visibility = if (secondValue.setTextOrDefault(
                        value.localizedStatus,
                        if (value.isInUserTranscript) root.context.getString(R.string.res_not_available_pascal_case) else null
                    )
                ) View.VISIBLE else View.GONE

                // Sessions show a start date on up to two lines, with a fallback text when none is
                // set. Other types show the due date, formatted with the user's date format and
                // UTC offset.
                if (value.type == TrainingType.Session) {
                    firstLabel.text = root.context.getString(R.string.res_starts_at)
                    firstValue.maxLines = 2
                    val displayDate = value.startDateString ?: firstValue.context.getString(R.string.res_not_available_pascal_case)

                    firstValue.text = displayDate
                    firstValue.contentDescription = displayDate

                    firstValue.setTextColor(root.context.getColor(R.color.black))
                } else {
                    firstLabel.text = root.context.getString(R.string.res_dueDate)
                    firstValue.maxLines = 1
                    firstValue.setDueDate(
                        value.dueDate,
                        user.dateFormat,
                        user.timeZoneUtcOffsetOfUser
                    )
                }

                // The label's content description joins the label and the value so that both are
                // read together.
                firstLabel.contentDescription = "${firstLabel.text}${firstValue.text}"

                // The duration is shown only for mobile-combined trainings; otherwise it is hidden
                // and its description cleared.
                if (value.isMobileCombined) {
                    trainingDuration.setOptionalText(value.durationString)
                    trainingDuration.contentDescription = value.durationString
                } else {
                    trainingDuration.hide()
                    trainingDuration.contentDescription = ""
                }

                // observeForever has no lifecycle, so the old observer is removed before adding
                // one bound to this training. Otherwise a recycled row would keep updating from
                // observers bound to earlier trainings.
                trainingActionsObserver?.let { trainingActionsLiveData?.removeObserver(it) }
                trainingActionsObserver = null
                trainingActionsObserver = TrainingActionsObserver(value)
                trainingActionsLiveData?.observeForever(trainingActionsObserver!!)
            }
        }
    }

    inner class TrainingActionsObserver(
        private val training: Training
    ) : Observer<Any?> {
        override fun onChanged(value: Any?) {

            // Generics are erased at runtime, so only List is checked, and the cast to
            // List<TrainingAction> is unchecked.
            if (value !is List<*>)
                return
            value as List<TrainingAction>

            Timber.v("DEBUG TrainingActionsListener is called!!!! ${training.title} isInUserTranscript is ${training.isInUserTranscript}")
            bindTrainingActions(training, value)

            // This repeats the remove-then-add pattern, giving the new offline observer this
            // training and this action list.
            offlineInformationObserver?.let { offlineInformationLiveData?.removeObserver(it) }
            offlineInformationObserver = null
            offlineInformationObserver = OfflineInformationObserver(training, value)
            offlineInformationLiveData?.observeForever(offlineInformationObserver!!)
        }
    }

    inner class InProgressObserver : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // Non-TrainingMeta values are ignored, so the indicator keeps its last visibility.
            if (value !is TrainingMeta)
                return

            itemBinding.inProgress.root.visibility = if (value.isInProgress) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    inner class OfflineInformationObserver(
        private val training: Training,
        private val trainingActions: List<TrainingAction>
    ) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // A null or non-TrainingOfflineInformation value is passed to downloadStatus as null.
            val offlineInformation = value as? TrainingOfflineInformation

            itemBinding.downloadStatus.bind(
                trainingActions,
                training,
                curriculumEventMetaData,
                offlineInformation,
                parentName,
                callback
            )

            // Returns when delete mode has no value yet. It rebinds only when delete mode is true
            // and uses the LiveData's current value, not the received one. Leaving delete mode is
            // handled by DeleteModeObserver.
            val isDeleteMode =
                deleteModeLiveData?.value ?: return

            if (isDeleteMode) {
                bindDeleteMode(offlineInformationLiveData?.value ?: return, true)
            }
        }
    }

    inner class NetworkConnectivityObserver : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // Non-Boolean values are ignored. For any Boolean value, the actions are rebound, but
            // only if both the cached action list and the training exist. Primary action
            // visibility then follows the connectivity flag.
            val connectivity = value as? Boolean?
            connectivity?.let {
                trainingActionsLiveData?.value?.let { trainingActions ->
                    training?.let {
                        Timber.v("DEBUG NetworkConnectivityListener is called!!!! ${it.title} isInUserTranscript is ${it.isInUserTranscript}")
                        bindTrainingActions(it, trainingActions)
                    }
                }

                itemBinding.primaryAction.setActionVisibility(it)
            }
        }
    }

    inner class DeleteModeObserver : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // Rebinds the delete state from the current offline information. Nothing happens until
            // that information has a value.
            val deleteMode = value as? Boolean?
            deleteMode?.let {
                offlineInformationLiveData?.value?.let { offlineInformation ->
                    bindDeleteMode(offlineInformation, it)
                }
            }
        }
    }
}
