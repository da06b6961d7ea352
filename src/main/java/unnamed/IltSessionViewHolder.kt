/*
 * Binds one instructor-led session row: title, registration deadline, seat or waitlist status,
 * dates, location, an in-progress banner and a more-actions button. Updates come through observer
 * inner classes. TrainingObserver stores the newest Training, rebinds the row and re-registers a
 * TrainingActionsObserver for it on actionsLiveData. That observer and NetworkConnectivityObserver
 * both route into bindTrainingActions, and actionsLiveData must be assigned before a Training
 * arrives or no actions observer is attached. A row tap logs analytics and navigates to session
 * details, and the more-actions button passes the filtered actions to the callback.
 */
package unnamed

import timber.log.Timber

import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.models.TranscriptInfoStatus
import javax.inject.Inject

class IltSessionViewHolder(val itemBinding: IltSessionRowBinding,
                         val appAnalytics: AppAnalytics,
                         private val parentName:String,
                         private val callback: (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit) : RecyclerView.ViewHolder(itemBinding.root), View.OnClickListener {

    val binding: IltSessionRowBinding get() = itemBinding

    /**
     * Observers are kept in fields so a registered instance can be found again; TrainingObserver
     * relies on this to detach the previous actions observer.
     */
    var trainingObserver: TrainingObserver? = null
    var actionsObserver: TrainingActionsObserver? = null
    var metaObserver: TrainingMetaObserver? = null
    var connectivityObserver: NetworkConnectivityObserver? = null
    /**
     * Passed as is into the navigation bundle and the more-actions callback; null is allowed in
     * both.
     */
    var curriculumMetaData:CurriculumEventMetaData?=null

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * If LearningApp.component is null, networkConnectivityLiveData stays uninitialized and any
     * read of it throws UninitializedPropertyAccessException.
     */
    init {
        val component = LearningApp.component
        component?.let {
            networkConnectivityLiveData = it.networkConnectivityLiveData.get()
        }
    }

    /**
     * Both analytics events are logged on every tap, but navigation happens only after a Training
     * has been stored.
     */
    override fun onClick(v: View?) {
        appAnalytics.logFirebaseEvent(AppAnalytics.FirebaseEventType.ROW_SELECT)
        val props = AmplitudeEventTracker().apply { putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, parentName) }
        appAnalytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.TAP_TRAINING_ROW, props)
        training?.let {
            val bundle = BundleBuilder.createBundle(
                    "trainingLoId" to it.loId,
                    "trainingType" to it.type.name,
                    "isInUserTranscript" to it.isInUserTranscript,
                    "curriculumMetadata" to curriculumMetaData,
                    "isOpenedFromEventDetail" to true)

            // The row's context must be a MainActivity, or this cast throws ClassCastException.
            val navController = (itemView.context as MainActivity).findNavController(R.id.navHost)

            navController.navigate(
                    R.id.graphSessionDetails,
                    bundle,
                    null
            )
        }
    }

    /**
     * Set only by TrainingObserver; while null, taps log analytics but do not navigate.
     */
    var training: Training? = null

    var learningObjectLiveData: LiveData<LearningObject>? = null
    var actionsLiveData: LiveData<List<TrainingAction>>? = null
    var metaLiveData: LiveData<TrainingMeta>? = null

    /**
     * Every view gets a value on each call, with the not-available string as fallback when session
     * data is missing.
     */
    fun bindTraining(
            training: Training
    ) {
        //Basic Info
        val sessionTrainingItem = training.sessionTrainingItem
        // A training without a session item shows its plain title.
        val title = sessionTrainingItem?.sessionIdentifierString ?: training.title

        itemView.contentDescription = title
        itemBinding.title.text = title
        // The trailing period and space put a pause after the title in spoken accessibility
        // output.
        itemBinding.title.contentDescription = "$title. "
        val deadline = sessionTrainingItem?.registrationDeadlineLocalFullString
        // The deadline row is hidden for null, empty or whitespace-only strings.
        if (!deadline.isNullOrBlank()) {
            itemBinding.registrationDeadline.visibility = View.VISIBLE
            itemBinding.registrationDeadline.text = String.format(
                    itemBinding.root.context.getString(R.string.res_register_by),
                    sessionTrainingItem?.registrationDeadlineLocalFullString ?: ""
            )
        } else {
            itemBinding.registrationDeadline.visibility = View.GONE
        }

        // Status
        itemBinding.status.contentDescription = null
        // Seat and waitlist text is shown only when status is None; any other status shows the
        // localized status.
        itemBinding.status.text = if (training.status == TranscriptInfoStatus.None) {
            sessionTrainingItem?.let {
                // With hasAvailableSeats false, 3 waitlisted users gives the personOnWaitingList
                // plural for 3, while 0 waitlisted and 0 seats gives res_no_seats.
                when {
                    sessionTrainingItem.hasAvailableSeats -> {
                        // The count is passed twice, once to choose the plural form and once as
                        // the format argument.
                        itemBinding.root.resources.getQuantityString(R.plurals.seatAvailable, sessionTrainingItem.numberOfSeatsAvailable, sessionTrainingItem.numberOfSeatsAvailable)
                    }
                    // Reached only when seats are not available.
                    sessionTrainingItem.numberOfWaitlistedUsers > 0 -> {
                        itemBinding.root.resources.getQuantityString(R.plurals.personOnWaitingList, sessionTrainingItem.numberOfWaitlistedUsers, sessionTrainingItem.numberOfWaitlistedUsers)
                    }
                    sessionTrainingItem.numberOfSeatsAvailable == 0 -> {
                        itemBinding.root.context.getString(R.string.res_no_seats)
                    }
                    else -> {
                        itemBinding.root.context.getString(R.string.res_not_available_pascal_case)
                    }
                }
            } ?: itemBinding.root.context.getString(R.string.res_not_available_pascal_case)
        } else {
            // also leaves the status as the text while setting the description beside it.
            training.localizedStatus.also {
                itemBinding.status.contentDescription = "$it. "
            }
        }

        //Dates
        itemBinding.startEnd.text = sessionTrainingItem?.startEndLocalFullString
                ?: itemBinding.root.context.getString(R.string.res_not_available_pascal_case)

        //Location
        itemBinding.location.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (sessionTrainingItem?.isVilt == true) R.drawable.ic_small_vilt
                else R.drawable.ic_small_ilt, 0, 0, 0)
        // The icon above uses the VILT drawable only when isVilt is true; a null session item gets
        // the ILT one.
        val locationString = sessionTrainingItem?.locationString

        // Only null or empty falls back; unlike the deadline check, a blank location string is
        // shown as it is.
        itemBinding.location.text = if (!locationString.isNullOrEmpty()) {
            locationString
        } else {
            itemBinding.root.context.getString(R.string.res_not_available_pascal_case)
        }
    }

    /**
     * toMutableList gives a new list, so whatever filterActionsForViewSource does to it leaves the
     * LiveData's list unchanged; SelectSession is then dropped, and the button appears only if any
     * action remains.
     */
    fun bindTrainingActions(training: Training, actions: List<TrainingAction>) {
        // Hidden first so the button is GONE on every path where nothing remains.
        itemBinding.moreAction.visibility = View.GONE
        val actionsFinal = actions.toMutableList()
        actionsFinal.filterActionsForViewSource(training, true, true)
        val filteredActions = actionsFinal.filter {
            it.actionId != ActionType.SelectSession.value
        }
        if (filteredActions.isEmpty()) {
            itemBinding.moreAction.visibility = View.GONE
        } else {
            Timber.v("DEBUG bindTrainingActions called!!!! ${training.title} isInUserTranscript is ${training.isInUserTranscript}")
            itemBinding.moreAction.visibility = if (filteredActions.isNotEmpty()) View.VISIBLE else View.GONE
            // The listener captures this call's training and list; each later call replaces it.
            itemBinding.moreAction.setOnClickListener { v ->
                callback(training, filteredActions, curriculumMetaData, v.context.resources.getString(R.string.wheretocall_training_list_card))
            }
        }
    }

    /**
     * Null or non-Training objects are ignored, and nothing changes for them.
     */
    inner class TrainingObserver : Observer<LearningObject?> {
        override fun onChanged(learningObject: LearningObject?) {
            val newTraining = learningObject as? Training
            if (newTraining != null) {
                training = newTraining
                Timber.v("DEBUG TrainingListener is called!!!! ${newTraining.title} isInUserTranscript is ${newTraining.isInUserTranscript}")
                bindTraining(newTraining)
                // The old observer must be removed first, because an observeForever observer keeps
                // firing with the training it captured until removed.
                actionsObserver?.let {
                    actionsLiveData?.removeObserver(it)
                }
                actionsObserver = null
                actionsObserver = TrainingActionsObserver(newTraining)
                // If actionsLiveData already holds a list, LiveData delivers it right away, so
                // actions bind at once for the new training; if actionsLiveData is null, nothing
                // is observed.
                actionsLiveData?.observeForever(actionsObserver!!)
            }
        }
    }

    /**
     * Holds the training it was created for; null action lists are ignored.
     */
    inner class TrainingActionsObserver(val training: Training) : Observer<List<TrainingAction>?> {
        override fun onChanged(actions: List<TrainingAction>?) {
            actions?.let {
                Timber.v("DEBUG TrainingActionsListener is called!!!! ${training.title} isInUserTranscript is ${training.isInUserTranscript}")
                bindTrainingActions(training, actions)
            }
        }
    }

    /**
     * A null meta leaves the banner as it was.
     */
    inner class TrainingMetaObserver : Observer<TrainingMeta?> {
        override fun onChanged(meta: TrainingMeta?) {
            meta?.let {
                itemBinding.inProgressBanner.root.visibility = if (it.isInProgress) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * Any non-null value, true or false, rebinds actions from the latest list and current
     * training; the boolean itself is never read.
     */
    inner class NetworkConnectivityObserver : Observer<Boolean?> {
        override fun onChanged(isConnected: Boolean?) {
            isConnected?.let {
                actionsLiveData?.value?.let { actions ->
                    training?.let { currentTraining ->
                        Timber.v("DEBUG NetworkConnectivityListener is called!!!! ${currentTraining.title} isInUserTranscript is ${currentTraining.isInUserTranscript}")
                        bindTrainingActions(currentTraining, actions)
                    }
                }
            }
        }
    }
}
