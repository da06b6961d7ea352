/*
 * Watches several fragment and ViewModel state flows while the detail fragment is at least
 * STARTED, and turns what they emit into snackbars, toasts, reloads, analytics events and
 * card-list updates. collectWhileStarted opens one repeatOnLifecycle block and launches seven
 * sibling coroutines, one per flow, so they run at the same time and are cancelled and restarted
 * together. Each collector skips null values, and several of them write null back into related
 * state once an event is handled. The fragment's isRefreshing flag links two collectors: the
 * upload collector sets it, and the detail-state collector reads and clears it through
 * handlePostUploadSuccess.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Launches all repeatOnLifecycle coroutine collectors for LXPDetailFragment.
 * Each coroutine covers a specific cluster of related ViewModel state flows.
 */
class LifecycleCollectionLauncher(private val fragment: LXPDetailFragment) {

    /**
     * Launches all collection coroutines within a single repeatOnLifecycle block.
     * repeatOnLifecycle automatically cancels all children when the lifecycle
     * drops below STARTED and restarts them when it returns to STARTED.
     */
    suspend fun collectWhileStarted() {
        // repeatOnLifecycle suspends the caller until the lifecycle is destroyed, so this must run
        // in a coroutine that may stay suspended for the fragment's whole life.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // All seven launches are children of the block's scope. A collector that throws
            // cancels its siblings along with the current lifecycle round.
            launch { collectScormLaunchState() }
            launch { collectSecondaryDialogState() }
            launch { collectActionResults() }
            launch { collectBookmarkActions() }
            launch { collectDetailState() }
            launch { collectSubmissionState() }
            launch { collectUploadCompletion() }
        }
    }

    // ── 1. SCORM Launch State ──────────────────────────────────────────────

    private suspend fun collectScormLaunchState() {
        // Null states, null links and blank links are ignored. Only a non-blank launch link
        // reaches handleDeeplink, with true as its second argument.
        fragment.viewModel.scormLaunchState.collect { state ->
            state?.link?.launchLink?.let { link ->
                if (link.isNotBlank()) {
                    fragment.handleDeeplink(link, true)
                }
            }
        }
    }

    // ── 2. Secondary Dialog State (smart card incomplete) ──────────────────

    private suspend fun collectSecondaryDialogState() {
        fragment.viewModel.secondaryDialogState.collect { state ->
            if (state == null || !state.showDialog) return@collect

            // The incomplete-card snackbar is shown before any completion call, even when no card
            // is loaded.
            val message = fragment.getString(R.string.res_smart_card_Incompleted)
            showSnackbar(
                view = fragment.rootView,
                anchorView = fragment.rootView,
                message = message)

            // This reads a one-off snapshot of the detail state instead of collecting it. The card
            // that was current when the dialog state arrived is the one marked.
            val smartCard = fragment.viewModel.detailStateFlow.value.smartCard
            if (smartCard != null) {
                val smartCardId = smartCard.smartCardId
                if (fragment.isFeatureEnabled) {
                    // This only runs when both the feature flag and the card are present. The
                    // dialog state's response is passed on as the completion API model.
                    fragment.detailViewModel.markCardCompleted(
                        cardId = smartCardId,
                        fatigueTier = false,
                        markCompleteApiModel = state.response,
                    )
                }
            }
            // The reload runs on every dialog emission with showDialog set, whether or not the
            // card was marked.
            fragment.reloadForCurrentLanguage()
        }
    }

    // ── 3. Action Results (register / unregister / errors) ────────────────

    private suspend fun collectActionResults() {
        fragment.viewModel.actionResultFlow.collect { tg ->
            tg ?: return@collect

            // Any status other than SUCCESS or ERROR does nothing and leaves actionResultState as
            // it is.
            when (tg.status) {
                ResultStatus.SUCCESS -> {
                    val action = tg.data
                    val feedbackRes = when (action) {
                        CardAction.Register -> {
                            // The action result state is cleared only for Register and Unregister.
                            // Any other successful action leaves it set.
                            fragment.viewModel.actionResultState.value = null
                            fragment.viewModel.trackLiveEventRegistered(
                                fragment.viewModel.detailStateFlow.value.smartCard ?: SmartCardModel(),
                                fragment.navigationSource,
                                true
                            )
                            // The comparison is an exact match on "moderated". A missing card,
                            // missing live-event details or any other registration type falls back
                            // to the standard success text.
                            if (fragment.viewModel.detailStateFlow.value.smartCard?.liveEventDetails?.registrationType == "moderated") {
                                R.string.lxp_reg_success_mod
                            } else {
                                R.string.lxp_reg_success
                            }
                        }

                        CardAction.Unregister -> {
                            fragment.viewModel.actionResultState.value = null
                            // This uses the same tracking call as Register, with false marking an
                            // unregistration.
                            fragment.viewModel.trackLiveEventRegistered(
                                fragment.viewModel.detailStateFlow.value.smartCard ?: SmartCardModel(),
                                fragment.navigationSource,
                                false
                            )
                            R.string.lxp_unreg_success
                        }

                        else -> null
                    }
                    // A null resource means the action has no feedback. A resource that resolves
                    // to a blank string is also skipped.
                    if (feedbackRes != null) {
                        val message = fragment.getString(feedbackRes)
                        if (message.isNotBlank()) {
                            showSnackbar(
                                view = fragment.rootView,
                                anchorView = fragment.rootView,
                                message = message)
                        }
                    }
                }

                ResultStatus.ERROR -> {
                    // Only Register and Unregister failures are reported. They always show the
                    // generic message, whatever error detail the result holds.
                    val errorRes = when (tg.data) {
                        CardAction.Register, CardAction.Unregister -> {
                            fragment.viewModel.actionResultState.value = null
                            R.string.login_something_went_wrong
                        }

                        else -> null
                    }

                    if (errorRes != null) {
                        showSnackbar(
                            view = fragment.rootView,
                            anchorView = fragment.rootView,
                            message = fragment.getString(errorRes))
                    }
                }

                else -> {}
            }
        }
    }

    // ── 4. Bookmark / Report State ─────────────────────────────────────────

    private suspend fun collectBookmarkActions() {
        fragment.cardViewModel.cardAction.collect { tg ->
            tg ?: return@collect
            // Only SUCCESS results produce a message. Bookmark and unbookmark also reload the page
            // before the snackbar, but reporting content does not reload.
            val msgRes = when (tg.status) {
                ResultStatus.SUCCESS -> when (tg.data) {
                    CardAction.BookmarkContent -> {
                        fragment.reloadForCurrentLanguage()
                        R.string.res_lxp_bookmark_success_msg
                    }

                    CardAction.UnBookmarkContent -> {
                        fragment.reloadForCurrentLanguage()
                        R.string.res_lxp_unbookmark_success_msg
                    }

                    CardAction.ReportContent -> R.string.res_report_content
                    else -> null
                }

                else -> null
            }
            if (msgRes != null) {
                val message = fragment.getString(msgRes)
                if (message.isNotBlank()) {
                    showSnackbar(
                        view = fragment.rootView,
                        anchorView = fragment.rootView,
                        message = message
                    )
                }
            }
        }
    }

    // ── 5. Detail State + Smart Card ──────────────────────────────────────

    private suspend fun collectDetailState() {
        // Emissions that are still loading are dropped entirely. Syncing, view analytics and the
        // post-upload snackbar all wait for a loaded state.
        fragment.viewModel.detailStateFlow.collect { detailState ->
            if (detailState.loading) return@collect
            val smartCard = detailState.smartCard

            // Sync quiz / poll results into the matching card of the list
            if (smartCard != null && fragment.isFeatureEnabled) {
                // The list sync applies only to quiz and poll cards, and only when the feature
                // flag is on.
                if (smartCard.smartCardType == SmartCardType.QuizCard || smartCard.smartCardType == SmartCardType.PollCard) {
                    val vm = fragment.detailViewModel
                    val cardIndex = vm.cardIndex.value
                    val updatedCard = smartCard
                    // With no selected index, adapterCard is null and the id check below fails, so
                    // nothing is synced.
                    val adapterCard = if (cardIndex != null) vm.getCardAt(cardIndex) else null
                    // The list is rewritten only when the card at the selected index has the same
                    // id and its quiz or poll details differ. Repeat emissions with unchanged
                    // details skip the rewrite. For example, if index 3 holds quiz card X and X's
                    // quizDetails changed, the update runs.
                    if (adapterCard?.smartCardId == updatedCard.smartCardId && (
                                (updatedCard.smartCardType == SmartCardType.QuizCard && adapterCard.quizDetails != updatedCard.quizDetails) ||
                                        (updatedCard.smartCardType == SmartCardType.PollCard && adapterCard.pollDetails != updatedCard.pollDetails))
                    ) {
                        // The mark-complete result is reset to one wrapping null before the list
                        // is updated.
                        vm.markCompleteResult.value = MarkCompleteResult(null)
                        val currentList = vm.cards.value.orEmpty()
                        // Every card with a matching id is changed in place, not only the one at
                        // cardIndex. Completion fields are copied, plus only the details field
                        // that matches the card type.
                        for (i in currentList.indices) {
                            val c = currentList[i]
                            if (c.smartCardId == updatedCard.smartCardId) {
                                c.isCompleted = updatedCard.isCompleted
                                c.completionState = updatedCard.completionState
                                c.completedPercentage = updatedCard.completedPercentage
                                if (updatedCard.smartCardType == SmartCardType.QuizCard) {
                                    c.quizDetails = updatedCard.quizDetails
                                } else {
                                    c.pollDetails = updatedCard.pollDetails
                                }
                            }
                        }
                        // The list, already changed in place, is passed through updateLockedCards,
                        // and the result is assigned back to cards.
                        vm.cards.value = currentList.updateLockedCards()
                    }
                }
            }

            // Every loaded card seeds the card ViewModel's state. The sharing component gets a
            // separate copy, so later in-place changes to this object do not reach it.
            smartCard?.let {
                fragment.cardViewModel.setInitialState(smartCard.toCardState())
                fragment.sharingLazy.value.setSelectedSmartCard(smartCard.copy())
                // Web URL cards are never auto-completed from here.
                if (smartCard.smartCardType != SmartCardType.WebUrlCard) {
                    fragment.tryAutoComplete(smartCard, false)
                }
            }
            // Analytics for first load
            if (smartCard != null && fragment.viewModel.isInitialLoad) {
                fragment.viewModel.trackViewSmartCard(smartCard, fragment.navigationSource)
                fragment.viewModel.isInitialLoad = false
            }

            // Post-upload analytics + snackbar
            handlePostUploadSuccess(smartCard)
        }
    }

    /** Fires analytics and a success snackbar after a project upload. */
    private fun handlePostUploadSuccess(smartCard: SmartCardModel?) {
        // This runs only after the upload collector has set isRefreshing. If no card is loaded
        // yet, the flag stays set until a later emission carries one.
        if (!fragment.isRefreshing || smartCard == null) return
        fragment.viewModel.appAnalytics.logOnlineAmplitudeEvent(
            AppAnalytics.AmplitudeEventType.SUBMIT_PROJECT, AmplitudeEventTracker().apply {
                putSmartCardProperties(smartCard, fragment.navigationSource)
            })
        showSnackbar(
            view = fragment.rootView,
            anchorView = fragment.rootView,
            message = fragment.getString(R.string.res_project_submission_success_message)
        )
        // Clearing the flag limits this to one analytics event and one snackbar per upload.
        fragment.isRefreshing = false
    }

    // ── 6. Submission Details (success / error snackbars) ──────────────────

    private suspend fun collectSubmissionState() {
        fragment.contentState.submissionDetails.collect { state ->
            if (state == null) return@collect
            // Only final statuses are handled. Other statuses are skipped without clearing the
            // state.
            if (state.status != ResultStatus.SUCCESS && state.status != ResultStatus.ERROR) return@collect

            if (state.status == ResultStatus.SUCCESS) {
                fragment.viewModel.appAnalytics.logOnlineAmplitudeEvent(
                    AppAnalytics.AmplitudeEventType.SUBMIT_PROJECT,
                    AmplitudeEventTracker().apply {
                        putSmartCardProperties(
                            fragment.viewModel.detailStateFlow.value.smartCard ?: SmartCardModel(),
                            fragment.navigationSource
                        )
                    }
                )
                showSnackbar(
                    view = fragment.rootView,
                    anchorView = fragment.rootView,
                    message = fragment.getString(R.string.res_project_submission_success_message))
            } else {
                // The result's own message is preferred. The generic error text is used only when
                // that message is null.
                showSnackbar(
                    view = fragment.rootView,
                    anchorView = fragment.rootView,
                    message = state.message
                        ?: fragment.getString(R.string.res_project_submission_error_message))
            }

            // The submission state is cleared after either outcome, so the same result is not
            // handled twice, and then the page reloads.
            fragment.contentState.submissionDetailsState.update { null }
            fragment.reloadForCurrentLanguage()
        }
    }

    // ── 7. Upload Completion (upload result) ───────────────────────────────

    private suspend fun collectUploadCompletion() {
        // Success and failure both end by clearing the progress and completion state below.
        fragment.contentState.uploadCompletion.collect { result ->
            if (result == null) return@collect
            if (result.isSuccess) {
                result.filePath?.let { path ->
                    fragment.contentState.viewModelScope.launch(Dispatchers.IO) { loadPage(path) }
                }
                fragment.viewModel.pageState.update { DetailPageState(2) }
                // Setting isRefreshing makes the next loaded detail state show the submission
                // snackbar and analytics through handlePostUploadSuccess.
                fragment.isRefreshing = true
                fragment.reloadForCurrentLanguage()
            } else {
                // A failed upload shows a toast instead of a snackbar and does not reload.
                showToast(
                    0,
                    fragment,
                    fragment.getString(R.string.res_project_submission_error_message)
                )
            }
            fragment.contentState.uploadProgressState.value = null
            fragment.contentState.uploadCompletionState.value = null
        }
    }
}
