/*
 * Collects three view-model flows for the journey detail fragment while it is at least STARTED,
 * turning their emissions into snackbars, journey reloads, analytics tracking and card-state
 * updates. start() suspends inside repeatOnLifecycle until the fragment's lifecycle is destroyed,
 * so it has to run in a coroutine tied to the fragment. The dialog and card-action collectors
 * react to results by reloading the journey. The smart-card collector shares the isInitialLoad and
 * hasLoadedDetail flags with the list view model, so view and completion tracking each fire once
 * per set flag.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import kotlinx.coroutines.launch

internal class StartedJourneyCollector(private val fragment: LXPJourneyDetailFragment) {
    suspend fun start() {
        // Collectors are cancelled when the fragment drops below STARTED and restarted on return,
        // so every flow re-delivers its current value.
        // The journey loads once per screen (DetailLazyLoader); a later start shows what is held.
        fragment.detailData
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

            // (A language change reloads the journey through LXP_CARD_DETAIL_REFRESH_TRIGGER, PortalKeyFilterListener.)

            launch {
                // A null state or one with showDialog false is ignored; otherwise the user is told
                // the card is incomplete and the journey is reloaded.
                fragment.listViewModel.secondaryDialogState.collect { loading ->
                    loading?.takeIf { it.showDialog }?.let {
                        showSnackbar(
                            fragment.requireView(),
                            fragment.getString(R.string.res_journey_card_incomplete))

                        fragment.listViewModel.loadJourney(
                            fragment.listViewModel.journeyID,
                            ""
                        )
                    }
                }
            }

            launch {
                fragment.detailViewModel.cardAction.collect { resultState ->
                    if (resultState != null && resultState.status == ResultStatus.SUCCESS) {
                        // The nullable cast accepts null data, but any other non-CardAction value
                        // would throw ClassCastException here.
                        val action = resultState.data as CardAction?
                        val message = when (action) {
                            CardAction.BookmarkContent -> {
                                fragment.listViewModel.loadJourney(fragment.listViewModel.journeyID, "")
                                fragment.getString(R.string.res_lxp_bookmark_success_msg)
                            }
                            CardAction.UnBookmarkContent -> {
                                fragment.listViewModel.loadJourney(fragment.listViewModel.journeyID, "")
                                fragment.getString(R.string.res_lxp_unbookmark_success_msg)
                            }
                            else -> null
                        }
                        if (!message.isNullOrBlank()) {
                            showSnackbar(
                                fragment.requireView(),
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

                        fragment.detailViewModel.setInitialState(card.toCardState())

                        // Clearing isInitialLoad after the first tracked view keeps lifecycle
                        // restarts, which re-deliver the same card, from tracking the view again.
                        if (fragment.listViewModel.isInitialLoad) {
                            fragment.listViewModel.trackViewSmartCard(
                                card,
                                navData.navigationSource ?: "NONE"
                            )
                            fragment.listViewModel.isInitialLoad = false
                        }

                        // A copy is passed so the holder does not keep this same instance.
                        fragment.cardData.setSelectedSmartCard(card.copy())

                        // The flag is cleared before tracking, so a re-delivered completed card
                        // does not track completion or show feedback twice.
                        if (fragment.listViewModel.hasLoadedDetail && card.isCompleted()) {
                            fragment.listViewModel.hasLoadedDetail = false
                            fragment.listViewModel.trackCompleteSmartCard(
                                card,
                                navData.navigationSource ?: "NONE"
                            )

                            // A null badgeModel counts as not assignable and gets the completed
                            // snackbar.
                            if (card.badgeModel?.canBeAssigned == true) {
                                fragment.listViewModel.emitFlagState(true)
                            } else {
                                showSnackbar(fragment.requireView(), fragment.getString(R.string.res_journey_card_completed))
                            }
                        }

                        // Because of short-circuiting, the network check and its toast run only
                        // when the card is incomplete, auto-completion is on and every section
                        // passes.
                        if (!card.isCompleted() && GalaxyConfigHelper.isAutoCompletionPathway()) {
                            val sections = card.journeySectionList.orEmpty()

                            // Auto-complete the journey once every section is done
                            if (sections.isNotEmpty() && sections.all {
                                    (it.completedPercentage ?: 0) == 100 ||
                                            it.completionState?.contains("COMPLETED") == true
                                }
                                && fragment.requireContext().checkNetworkOrToast()) {
                                // Example: sections at 100% and at 90% with a state containing
                                // COMPLETED both pass, a section at 90% with a null state blocks
                                // it, and an empty list never auto-completes; nothing launches
                                // when slug is null.
                                card.slug?.let {
                                    CardDetailViewModel.launchCard(
                                        fragment.listViewModel,
                                        fragment.listViewModel.journeyID,
                                        fragment.listViewModel.journeyID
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
