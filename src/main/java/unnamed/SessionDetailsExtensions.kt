package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.ilt.SessionDetailsFragment
import com.zalnovik.learning.ilt.SessionDetailsFragment.Companion.findAction
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.ilt.SessionDetail

// The session screen's updates (SessionDetailsFragment), written from its calls.

/** The session's training as it comes: its header, and its actions read once it is known. */
fun SessionDetailsFragment.updateUI(learningObject: LearningObject?, status: String) {
    val training = learningObject as? Training ?: return
    val first = viewModel.training == null || viewModel.actionsFlow == null
    viewModel.training = training
    loadThumbnail(training)
    bindTraining(training)
    showTitle(training.title)
    if (first) viewModel.refreshActions(training, false)
}

/** The session's details as the LMS gives them (and as a command stores them anew): when and where it runs, its seats, and its description. */
fun SessionDetailsFragment.setQuickLinks(sessionDetail: SessionDetail?) {
    sessionDetail ?: return
    viewModel.onSessionDetail(sessionDetail)
    // Its details fill the details tab's rows (the view model's ratingOptions, which DetailsDataListFragment reads).
    viewModel.ratingOptions.value = listOfNotNull(
        sessionDetail.locationString?.let { Pair(R.string.res_location, listOfNotNull(it, sessionDetail.locationAddressString).joinToString("\n")) },
        sessionDetail.availableLanguagesString?.let { Pair(if (it.contains(",")) R.string.details_langauges else R.string.details_langauge, it) },
        sessionDetail.subjectsString?.let { Pair(if (it.contains(",")) R.string.details_subjects else R.string.details_subject, it) },
        sessionDetail.provider?.let { Pair(if (it.contains(",")) R.string.details_providers else R.string.details_provider, it) },
        sessionDetail.registrationMaximum?.let { Pair(R.string.details_maximumRegistration, it.toString()) },
        sessionDetail.numberOfRegisteredUsers?.let { Pair(R.string.details_currentRegistration, it.toString()) }
    )
    val binding = bindingOrNull() ?: return
    binding.sessionSchedule.setOptionalText(sessionDetail.startEndLocalFullString)
    binding.sessionLocation.setOptionalText(
        listOfNotNull(sessionDetail.locationString, sessionDetail.locationAddressString).joinToString(", ").ifEmpty { null }
    )
    binding.sessionSeats.setOptionalText(
        sessionDetail.numberOfSeatsAvailable?.let { getString(R.string.res_seats_available, it) }
    )
    sessionDetail.description?.takeIf { it.isNotBlank() }?.let { setDescription(it) }
}

/** The session's actions: the first primary one on the primary action button, as a card binds it. */
fun SessionDetailsFragment.handleActionsForAllNetworkState(actions: List<TrainingAction>?) {
    val binding = bindingOrNull() ?: return
    val training = viewModel.training ?: return
    val (found, primary) = actions.orEmpty().findAction(true)
    if (found && primary != null) {
        binding.primaryActionButton.bind(training, primary, viewModel.curriculumEventMeta, training.title)
        // Withdraw and request exemption ask for a reason first (the reasons screen, as the more-actions sheet opens it).
        if (primary.actionId == ActionType.Withdraw.value || primary.actionId == ActionType.RequestExemption.value) {
            binding.primaryActionButton.setOnClickListener {
                val reasons = ViewModelProvider(findNavController().getBackStackEntry(R.id.graphSessionDetails), viewModelFactory!!)[ActionSelectionViewModel::class.java]
                reasons.training = training
                reasons.trainingAction = primary
                reasons.metaData = viewModel.curriculumEventMeta
                reasons.setSelectedOption(detailsTitle)
                reasons.guidanceLiveData.value = ""
                reasons.metaLiveData = reasons.trainingMetaRepository.fetchLocal(Training.makeKey(reasons.user.portalString, reasons.user.id, training.loId))
                findNavController().navigate(R.id.showTranscriptActionSelectReasonsScreen, bundleOf("CALLER_GRAPH_ID" to R.id.graphSessionDetails))
            }
        }
    } else {
        binding.primaryActionButton.reset()
        binding.primaryActionButton.visibility = View.GONE
    }
}

/** The primary action takes taps only while online. */
fun SessionDetailsFragment.handleActionStateOnNetworkChange(actions: List<TrainingAction>, online: Boolean) {
    bindingOrNull()?.primaryActionButton?.isEnabled = online && actions.isNotEmpty()
}

/** The session's offline state: shown (faded in) while the session is kept on the device. */
fun SessionDetailsFragment.updateOfflineStatusWithFade(offlineInfo: TrainingOfflineInformation) {
    val status = bindingOrNull()?.offlineStatus ?: return
    if (offlineInfo.downloadedFilePath == null) {
        status.visibility = View.GONE
        return
    }
    status.alpha = 0f
    status.visibility = View.VISIBLE
    status.setText(R.string.res_available_offline)
    status.animate().alpha(1f).setDuration(300).start()
}

/** Runs [block] only while the fragment is attached to its activity. */
fun SessionDetailsFragment.runWhenAttached(block: () -> Unit) {
    if (isAdded && context != null) block()
}

/** The toolbar's "more": the session's other actions in the more-actions sheet, from the session graph. */
fun SessionDetailsFragment.showUtilityMenu() {
    val training = viewModel.training ?: return
    val factory = viewModelFactory ?: return
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
    LearningRecyclerView.moreActionsCallback(this, R.id.graphSessionDetails, factory)
        .invoke(training, viewModel.actionsList.orEmpty(), viewModel.curriculumEventMeta, training.title)
}

/** The screen's binding while its view stands (updates can come after the view is gone). */
fun SessionDetailsFragment.bindingOrNull(): SessionDetailsBinding? = if (view != null) binding else null
