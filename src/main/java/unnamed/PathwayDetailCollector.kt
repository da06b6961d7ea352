/*
 * Drives the pathway detail screen from four view-model flows, collected in parallel coroutines
 * while the fragment is at least STARTED. Card action results become user messages, and bookmark
 * changes also request fresh pathway state. Each loaded pathway state feeds the card view model
 * and the selected card. On the first load it tracks the view and may auto-complete the pathway.
 * The primary dialog sets isMarkCompleteRequested and asks for a refresh, and the detail-state
 * collector answers that request on the next loaded state and then clears the flag. The secondary
 * dialog shows a mark-incomplete message and refreshes. collect keeps suspending until the
 * fragment's lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import kotlinx.coroutines.launch

class PathwayDetailCollector(private val fragment: LxpPathwayDetailFragment) {
    suspend fun collect() {
        // Collectors run only while the fragment is at least STARTED. They are cancelled on stop
        // and started again on the next start, so each flow is collected afresh after every
        // restart.
        // The pathway loads once per screen (PathwayStateInitializer); a later start shows what is held.
        fragment.pathwayStateLazy.value
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Null results and any status other than SUCCESS are ignored.
                fragment.pathwayDetailViewModel.cardAction.collect { result ->
                    if (result?.status == ResultStatus.SUCCESS) {
                        // Only bookmark, unbookmark and report actions give a message; any other
                        // action or null data yields null, so nothing is shown.
                        val successMessage: String? = when (result.data as CardAction?) {
                            CardAction.BookmarkContent -> {
                                // Bookmark changes also request fresh pathway state so the updated
                                // card arrives through the pathwayDetailState collector below;
                                // reporting does not.
                                fragment.pathwayViewModel.updatePathWayState(fragment.pathwayViewModel.pathwayID)
                                val string = fragment.getString(R.string.res_lxp_bookmark_success_msg)

                                string
                            }

                            CardAction.UnBookmarkContent -> {
                                fragment.pathwayViewModel.updatePathWayState(fragment.pathwayViewModel.pathwayID)
                                val string = fragment.getString(R.string.res_lxp_unbookmark_success_msg)

                                string
                            }

                            CardAction.ReportContent -> {
                                val string = fragment.getString(R.string.res_content_report_success)

                                string
                            }

                            else -> {
                                null
                            }
                        }
                        // Success text goes through updateErrorMessage, the same channel as
                        // errors; blank strings are dropped.
                        successMessage?.let { if (it.isNotBlank()) fragment.pathwayViewModel.updateErrorMessage(it) }
                    }
                }
            }
            launch {
                fragment.pathwayViewModel.pathwayDetailState.collect { state ->
                    if (state.loading) return@collect
                    val card = state.smartCard ?: return@collect
                    val cardState = card.toCardState()
                    fragment.pathwayDetailViewModel.setInitialState(cardState)
                    // isInitialLoad lives in the view model, so view tracking and auto-completion
                    // run once per view model, not again after each restart of this collector.
                    if (fragment.pathwayViewModel.isInitialLoad) {
                        fragment.pathwayViewModel.trackViewSmartCard(
                            card,
                            fragment.pathwayArgs.navigationSource ?: "NONE"
                        )
                        // All four must hold, including a card not already completed. Example: at
                        // 98% with every required pack card done, the pathway is marked complete;
                        // at 97% or 100% it is not.
                        val isMarkCompleteAutoPathway =
                            isNetworkAvailable(fragment.requireContext()) && canMarkComplete(card) && GalaxyConfigHelper.isAutoCompletionPathway() && card.isCompleted() != true
                        if (isMarkCompleteAutoPathway) {
                            // A pathway standing at 98% with all required cards done gets completed
                            if (card.completedPercentage == 98 && allRequiredCompleted(card.packSmartCards ?: emptyList())) {
                                fragment.pathwayViewModel.markPathwayComplete(
                                    fragment.pathwayViewModel.pathwayID,
                                    fragment.pathwayViewModel.pathwayID
                                )
                            }

                        }
                        // Cleared whether or not auto-completion ran, so later states skip this
                        // block.
                        fragment.pathwayViewModel.isInitialLoad = false
                    }
                    fragment.cardStateLazy.value.setSelectedSmartCard(card.copy())
                    // Set by the primary-dialog collector before it requests a refresh. The next
                    // loaded state answers it: tracking plus a badge flag or completion message if
                    // the card is complete, and nothing if it is not.
                    if (fragment.pathwayViewModel.isMarkCompleteRequested) {
                        if (card.isCompleted()) {
                            fragment.pathwayViewModel.trackCompleteSmartCard(
                                card,
                                fragment.pathwayArgs.navigationSource ?: "NONE"
                            )

                            // An assignable, earned badge raises the flag state instead of the completion message
                            if (card.badgeModel != null && card.badgeModel?.canBeAssigned == true && card.isPathwayBadgeEarned()
                            ) {
                                fragment.pathwayViewModel.emitFlagState(true)
                            } else {
                                val pathwayViewModel = fragment.pathwayViewModel
                                pathwayViewModel.updateErrorMessage(fragment.getString(R.string.pathway_completion_msg))

                            }
                        }
                        // Cleared in both cases, so an incomplete card does not keep the request
                        // pending for later states.
                        fragment.pathwayViewModel.isMarkCompleteRequested = false
                    }
                }
            }
            launch {
                fragment.pathwayViewModel.primaryDialogState.collect { primaryDialogState ->
                    primaryDialogState?.let { dialogState ->
                        if (dialogState.showDialog) {
                            // The flag must be set before the refresh is requested so the
                            // resulting state finds it in the detail-state collector.
                            fragment.pathwayViewModel.isMarkCompleteRequested = true
                            val viewModel = fragment.pathwayViewModel
                            viewModel.updatePathWayState(fragment.pathwayViewModel.pathwayID)
                        }
                    }
                }
            }
            launch {
                fragment.pathwayViewModel.secondaryDialogState.collect { dialogState ->
                    dialogState?.let { pathwayDialogState ->
                        if (pathwayDialogState.showDialog) {
                            val pathwayViewModel = fragment.pathwayViewModel
                            // Unlike the primary dialog, this leaves isMarkCompleteRequested
                            // untouched, so the refreshed state triggers no completion handling.
                            pathwayViewModel.updateErrorMessage(fragment.getString(R.string.pathway_mark_incomplete_msg))
                            val pathwayViewModel1 = fragment.pathwayViewModel
                            pathwayViewModel1.updatePathWayState(fragment.pathwayViewModel.pathwayID)
                        }
                    }
                }
            }
        }
    }
}
