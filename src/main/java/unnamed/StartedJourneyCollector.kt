package unnamed

import timber.log.Timber

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import kotlinx.coroutines.launch

/**
 * Wires the journey detail screen to its view-model flows; each launch below collects one flow
 * independently.
 */
internal class StartedJourneyCollector(private val fragment: LXPJourneyDetailFragment) {
    suspend fun start() {
        // Collectors are cancelled when the fragment drops below STARTED and restarted on return,
        // so every flow re-delivers its current value.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

            launch {
                fragment.listViewModel.languageLoadingFlow.collect { loadingState ->
                    loadingState?.takeIf { it.isLoading }?.let {
                        // Arms completion tracking; the smartCard collector reads this flag and
                        // clears it after tracking once.
                        fragment.listViewModel.hasLoadedDetail = true
                        fragment.listViewModel.smartCard.value.smartCard?.let { card ->
                            fragment.submitFeedback(card.language?.code)
                        }
                    }
                }
            }

            launch {
                fragment.listViewModel.incompleteFlow.collect { loading ->
                    loading?.takeIf { it.isLoading }?.let {
                        showSnackbar(
                            fragment.rootView,
                            fragment.rootView,
                            fragment.getString(R.string.res_journey_card_incomplete))

                        // Reloads the journey so the card state shown matches the server after the
                        // incomplete notice.
                        fragment.listViewModel.loadJourney(
                            fragment.listViewModel.getJourneyId(),
                            ""
                        )
                    }
                }
            }

            launch {
                fragment.detailViewModel.actionResultState.collect { resultState ->
                    if (resultState != null && resultState.status == ResultStatus.SUCCESS) {
                        // Data must be a CardAction or null; any other type throws here.
                        val action = resultState.data as CardAction?
                        val message = when (action) {
                            CardAction.BookmarkContent -> {
                                fragment.detailViewModel.onBookmarkChanged()
                                fragment.getString(R.string.res_lxp_bookmark_success_msg)
                            }
                            CardAction.UnBookmarkContent -> {
                                fragment.detailViewModel.onBookmarkChanged()
                                fragment.getString(R.string.res_lxp_unbookmark_success_msg)
                            }
                            else -> null
                        }
                        // Actions other than bookmark changes map to null, so no snackbar appears
                        // for them.
                        if (!message.isNullOrBlank()) {
                            showSnackbar(
                                fragment.rootView,
                                fragment.rootView,
                                message)
                        }
                    }
                }
            }

            launch {
                fragment.listViewModel.smartCard.collect { stateModel ->
                    if (stateModel.loading) return@collect

                    stateModel.smartCard?.let { card ->
                        val navData = fragment.navArgs

                        fragment.detailViewModel.setCardState(card.toCardState())

                        // The view event is tracked only for the first non-loading card.
                        if (fragment.listViewModel.isInitialLoad) {
                            fragment.listViewModel.trackViewSmartCard(
                                card,
                                navData.value.navigationSource ?: "NONE"
                            )
                            fragment.listViewModel.isInitialLoad = false
                        }

                        // Hands the section a copy rather than the instance the view model holds.
                        fragment.sectionLazy.value.updateSmartCard(card.copy())

                        if (fragment.listViewModel.hasLoadedDetail && card.isCompleted()) {
                            // Cleared before tracking so a later emission of the same completed
                            // card does not track it again.
                            fragment.listViewModel.hasLoadedDetail = false
                            fragment.listViewModel.trackCompleteSmartCard(
                                card,
                                navData.value.navigationSource ?: "NONE"
                            )

                            if (card.badgeModel?.canBeAssigned == true) {
                                fragment.listViewModel.emitFlagState(true)
                            } else {
                                fragment.listViewModel.journeyIdState.value =
                                    fragment.getString(R.string.res_journey_card_completed)
                            }
                        }

                        // A null percentage counts as 0. An empty section list never
                        // auto-completes. The network check runs only once every section is done.
                        if (!SmartCardHelper.isJourneyCompleted(card) && GalaxyConfigHelper.isAutoCompletionPathway()) {
                            val sections = card.journeySectionList.orEmpty()

                            // Auto-complete the journey once every section is done
                            if (sections.isNotEmpty() && sections.all {
                                    (it.completedPercentage ?: 0) == 100 ||
                                            it.completionState?.contains("COMPLETED") == true
                                }
                                && fragment.checkNetworkOrToast()) {
                                // Without a slug, nothing is launched.
                                card.slug?.let {
                                    fragment.listViewModel.launchCard(
                                        parentId = fragment.listViewModel.getJourneyId(),
                                        sectionSlug = it
                                    )
                                    Timber.v("Auto-completing journey as all sections are completed")
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}
