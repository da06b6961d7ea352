/*
 * Binds one training tile in a RecyclerView and keeps it current through LiveData observers held
 * in public fields. TrainingObserver receives the learning object, stores it as the holder's
 * training, and fills the status, date and duration views. It then swaps in a
 * TrainingActionsObserver on actionsLiveData, which calls bindTrainingActions to choose the
 * primary action and the more-actions menu. TrainingMetaObserver toggles the progress layout, and
 * ActionVisibilityObserver rebinds the actions before passing its flag to the action bar. A click
 * logs analytics and then navigates to a details destination chosen by the training's type.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import timber.log.Timber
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
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.User
import javax.inject.Inject
import unnamed.AmplitudeEventTracker.AmplitudeProperty
import unnamed.AppAnalytics.AmplitudeEventType
import unnamed.AppAnalytics.FirebaseEventType
import unnamed.AmplitudeEventTracker

/**
 * continueStatus decides whether TrainingObserver shows the status and date rows; only
 * CONTINUE_LEARNING, the default, shows them.
 */
class LearningTileViewHolder(
    val binding: CurriculumItemBinding,
    private val appAnalytics: AppAnalytics,
    val parentName: String,
    val callback: (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit,
    private val continueStatus: RecommendationType? = RecommendationType.CONTINUE_LEARNING
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * These fields are filled by hand in init from the app component's providers.
     */
    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    @Inject
    lateinit var settingsManager: ImageRequestFactory

    @Inject
    lateinit var user: User

    /**
     * If LearningApp.component is null, the lateinit fields stay unassigned, and reading user
     * later, as the due-date branch does, throws UninitializedPropertyAccessException.
     */
    init {
        val appComponent = LearningApp.component
        if (appComponent != null) {
            networkConnectivityLiveData = appComponent.networkConnectivityLiveData.get()
            settingsManager = appComponent.imageRequestFactory.get()
            user = appComponent.userProvider.get()
        }
    }

    /**
     * Set only by TrainingObserver; onClick does nothing beyond analytics while it is still null.
     */
    var training: Training? = null
    var curriculumMetaData: CurriculumEventMetaData? = null
    /**
     * Assigned from outside this class; actionsLiveData must be set before TrainingObserver fires,
     * or the safe calls attach no actions observer.
     */
    var objectLiveData: LiveData<LearningObject>? = null
    var metaLiveData: LiveData<TrainingMeta>? = null
    var actionsLiveData: LiveData<List<TrainingAction>>? = null
    /**
     * The observers are kept in fields so they can be detached later, since observeForever does
     * not tie them to any lifecycle.
     */
    var trainingObserver: TrainingObserver? = null
    var trainingMetaObserver: TrainingMetaObserver? = null
    var trainingActionsObserver: TrainingActionsObserver? = null
    var actionVisibilityObserver: ActionVisibilityObserver? = null

    override fun onClick(view: View?) {
        appAnalytics.logFirebaseEvent(FirebaseEventType.CARD_SELECT)
        appAnalytics.logAmplitudeEventWithProperties(
            AmplitudeEventType.TAP_TRAINING_ROW,
            AmplitudeEventTracker().apply { putStringProperty(AmplitudeProperty.PARENT_PAGE, parentName) })
        // Both analytics events are logged before this check, so they fire even when no training
        // has been bound yet.
        val training = this.training ?: return
        val bundle = training.run {
            bundleOf(
                "trainingLoId" to loId,
                "trainingType" to type.name,
                "isInUserTranscript" to isInUserTranscript,
                "curriculumMetadata" to curriculumMetaData,
            )
        }

        // Session, Event and Curriculum each open their own graph, and every other type opens
        // trainingDetailsBaseModern. The cast requires the item view's context to be a
        // MainActivity, otherwise it throws ClassCastException.
        when (training.type) {
            TrainingType.Session -> {
                (itemView.context as MainActivity).findNavController(R.id.navHost).navigate(
                    R.id.graphSessionDetails,
                    bundle
                )
            }
            TrainingType.Event -> {
                (itemView.context as MainActivity).findNavController(R.id.navHost).navigate(
                    R.id.graphEventDetails,
                    bundle
                )
            }
            TrainingType.Curriculum -> {
                (itemView.context as MainActivity).findNavController(R.id.navHost).navigate(
                    R.id.graphCurriculumDetailsBaseModern,
                    bundle
                )
            }
            else -> {
                (itemView.context as MainActivity).findNavController(R.id.navHost).navigate(
                    R.id.trainingDetailsBaseModern,
                    bundle
                )
            }
        }
    }

    /**
     * Every call first hides the menu and status views, so each rebind starts from a clean state.
     */
    fun bindTrainingActions(training: Training, allActions: List<TrainingAction>) = with(binding) {
        // Reset all action menu views
        moreAction.visibility = View.GONE
        // statusView stays hidden unless a primary action exists, because only then is it handed
        // to actionBar.bind.
        statusView.visibility = View.GONE

        // Figure out which actions to show to the user
        val actions = allActions.toMutableList()
        // Works on a copy made by toMutableList, so the list passed in as allActions is a separate
        // object from the one used here.
        actions.filterActionsForViewSource(
            training,
            false,
            true
        )

        if (actions.isNotEmpty()) {
            Timber.i("DEBUG bindTrainingActions called!!!! ${training.title} isInUserTranscript is ${training.isInUserTranscript}")
            // Find the first possible primary action, give it to
            // the action bar
            actions.firstOrNull { it.isPrimary }?.let {
                // Only the first primary action reaches the bar. If none is primary, the bar is
                // reset.
                actionBar.bind(
                    training,
                    it,
                    curriculumMetaData,
                    parentName,
                    statusView,
                )
                // The bar is made important for accessibility only when it actually shows a
                // primary action.
                actionBar.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } ?: actionBar.reset()

            // Show the more-actions button when there are actions
            moreAction.visibility = if (actions.isNotEmpty()) View.VISIBLE else View.GONE
            // The listener captures this filtered list, and the next rebind replaces it with a new
            // listener.
            moreAction.setOnClickListener(ActionsClickListener(this@LearningTileViewHolder, training, actions))
        } else {
            // With no actions left after filtering, both the menu button and the action bar are
            // cleared.
            binding.moreAction.visibility = View.GONE
            actionBar.reset()
        }
    }

    /**
     * Objects that are not a Training are ignored, and the previously stored training stays in
     * place.
     */
    inner class TrainingObserver : Observer<LearningObject?> {
        override fun onChanged(obj: LearningObject?) {
            // If it isn't training cancel
            val training = obj as? Training ?: return
            this@LearningTileViewHolder.training = training

            // For example, with continueStatus set to null or to any other RecommendationType, all
            // four date views become GONE and the text below is skipped.
            val dateVisibility =
                if (continueStatus == RecommendationType.CONTINUE_LEARNING) View.VISIBLE else View.GONE
            // Reset visibility
            with(binding) {
                firstValue.visibility = dateVisibility
                firstLabel.visibility = dateVisibility
                secondValue.visibility = dateVisibility
                secondLabel.visibility = dateVisibility
            }

            // Set status and dates in views
            if (dateVisibility == View.VISIBLE) {
                // Shows the localized status, or the not-available text when the status is absent.
                binding.firstValue.setOptionalText(training.localizedStatus, binding.root.context.getString(R.string.res_not_available_pascal_case))

                // Sessions show a start date with a string fallback, while all other types show a
                // due date formatted with the user's date format and UTC offset.
                if (training.type == TrainingType.Session) {
                    binding.secondLabel.run {
                        text = binding.root.context.getString(R.string.res_starts_at_colon)
                        contentDescription = binding.root.context.getString(R.string.res_starts_at_colon)
                    }
                    binding.secondValue.run {
                        val startDate = training.startDateString ?: context.getString(R.string.res_not_available_pascal_case)
                        text = startDate
                        contentDescription = startDate
                    }
                } else {
                    binding.secondLabel.run {
                        text = binding.root.context.getString(R.string.details_dueDate)
                        contentDescription = binding.root.context.getString(R.string.details_dueDate)
                    }
                    binding.secondValue.setDueDate(training.dueDate, user.dateFormat, user.timeZoneUtcOffsetOfUser)
                }
            }

            // Duration is written only for mobile-combined trainings, and other trainings leave
            // the view as it was.
            if (training.isMobileCombined) {
                binding.trainingDuration.setOptionalText(
                    string = training.durationString
                )
            }

            // Remove previous actions observable
            trainingActionsObserver?.let { actionsLiveData?.removeObserver(it) }
            trainingActionsObserver = null

            // Observe new actions observable
            trainingActionsObserver = TrainingActionsObserver(training).also { actionsLiveData?.observeForever(it) }
        }
    }

    /**
     * A null meta leaves the progress layout unchanged.
     */
    inner class TrainingMetaObserver : Observer<TrainingMeta?> {
        override fun onChanged(trainingMeta: TrainingMeta?) {
            trainingMeta?.let {
                binding.progressLayout.root.visibility = if (it.isInProgress) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The training is fixed when the observer is created, and null lists are ignored.
     */
    inner class TrainingActionsObserver(val training: Training) : Observer<List<TrainingAction>?> {
        override fun onChanged(actions: List<TrainingAction>?) {
            actions?.let { bindTrainingActions(training, it) }
        }
    }

    /**
     * Rebinds from actionsLiveData's current value and the holder's current training, then applies
     * the flag last. A null flag leaves everything untouched.
     */
    inner class ActionVisibilityObserver : Observer<Boolean?> {
        override fun onChanged(t: Boolean?) {
            if (t != null) {
                // Rebind the action menu with the current actions
                val actions = actionsLiveData?.value
                if (actions != null) training?.let { bindTrainingActions(it, actions) }

                // Update the action bar's action visibility
                binding.actionBar.setActionVisibility(t)
            }
        }
    }
}
