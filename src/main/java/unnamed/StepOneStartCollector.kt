/*
 * Renders step one's participant search from listModel.uiState: while the fragment is at least
 * STARTED, it collects each state and updates the heading, progress bar, list adapter and the
 * offline or empty panel through fragment.binding. Loading shows the progress bar over an emptied
 * suggestion list. Success fills filterModel for an empty query or sharedState for a typed query.
 * Error checks network availability to choose an offline or generic message. Success also clears
 * searchState.userModelSelection unless step1Enabled is set.
 */
package unnamed

import timber.log.Timber

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep1Fragment
import kotlinx.coroutines.flow.collectLatest
import unnamed.TextFormatUtils.toTitleCaseForLocale

/**
 * Suspends until the fragment's lifecycle is destroyed, as repeatOnLifecycle only returns then;
 * collection is cancelled when the lifecycle drops below STARTED and started again each time it
 * returns there.
 */
suspend fun StepOneStartCollector(fragment: CreateCheckInsStep1Fragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels a handler still running when a newer state arrives, so only the
        // latest state finishes rendering.
        fragment.listModel.uiState.collectLatest { uiState ->
            when (uiState) {
                is SearchEmployeeViewModel.SearchState.Loading -> {
                    Timber.v("SearchEmployeeFragment::Loading")
                    CreateCheckInsStep1Fragment.showLoadedState(fragment)
                    // binding!! throws if the view binding is null when a state arrives.
                    fragment.binding!!.apply {
                        recyclerViewCheckInsUser.adapter = fragment.filterModel
                        // Attaching and emptying the suggestion adapter keeps old rows from
                        // showing under the progress bar.
                        fragment.filterModel.submitList(emptyList())
                        val localization = uiState.localization
                        if (uiState.searchInput.isNotEmpty()) {
                            // If the localization or key is missing, the ?. chain skips
                            // capitalizing and formatting and the elvis gives an empty heading;
                            // otherwise format puts searchInput into the template's placeholder.
                            textViewHeading.text = localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.searchedResultListHeaderLabel")
                                ?.let { TextFormatUtils.capitalize(it) }
                                .toTitleCaseForLocale()
                                ?.format(uiState.searchInput) ?: ""
                        } else {
                            // This branch has no format or elvis fallback, so a missing label
                            // reaches toTitleCaseForLocale as null and its result is set
                            // unchanged.
                            textViewHeading.text = localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.suggestedListHeaderLabel")
                                ?.let { TextFormatUtils.capitalize(it) }
                                .toTitleCaseForLocale()
                        }
                        linearProgressBar.visibility = View.VISIBLE
                    }
                }

                is SearchEmployeeViewModel.SearchState.Success -> {
                    CreateCheckInsStep1Fragment.showLoadedState(fragment)
                    Timber.v("SearchEmployeeFragment::Success")
                    fragment.binding!!.apply {
                        linearProgressBar.visibility = View.GONE
                        val searchInput = uiState.searchInput
                        val localization = uiState.localization
                        if (searchInput.isNotEmpty()) {
                            textViewHeading.text = localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.searchedResultListHeaderLabel")
                                ?.let { TextFormatUtils.capitalize(it) }
                                .toTitleCaseForLocale()
                                ?.format(searchInput) ?: ""
                        } else {
                            textViewHeading.text = localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.suggestedListHeaderLabel")
                                ?.let { TextFormatUtils.capitalize(it) }
                                .toTitleCaseForLocale()
                        }
                        val searchList = uiState.searchList

                        // An empty query lists suggestions through filterModel and a typed query
                        // lists results through sharedState; the adapter is swapped each time so
                        // the list matches the kind of query.
                        if (searchInput.isEmpty()) {
                            recyclerViewCheckInsUser.adapter = fragment.filterModel
                            if (!fragment.searchState.step1Enabled) {
                                fragment.searchState.userModelSelection.value = null
                            }
                            // step1Enabled is reset on every Success, so a true value spares the
                            // current selection for this one emission only; the next Success
                            // clears userModelSelection.
                            fragment.searchState.step1Enabled = false
                            fragment.filterModel.submitList(searchList)
                        } else {
                            recyclerViewCheckInsUser.adapter = fragment.sharedState
                            if (!fragment.searchState.step1Enabled) {
                                fragment.searchState.userModelSelection.value = null
                            }
                            fragment.searchState.step1Enabled = false
                            fragment.sharedState.submitList(searchList)
                        }

                        // With no results and no query, the list parts are hidden without showing
                        // searchOfflineState; with a query, the no-result panel replaces them.
                        if (searchList.isEmpty()) {
                            if (searchInput.isEmpty()) {
                                linearProgressBar.hide()
                                textViewHeading.hide()
                                recyclerViewCheckInsUser.hide()
                            } else {
                                textViewHeading.text = localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.noResultListHeaderLabel")
                                    ?.let { TextFormatUtils.capitalize(it) }
                                    .toTitleCaseForLocale()
                                    ?.format(searchInput) ?: ""
                                searchOfflineState.show()
                                linearProgressBar.hide()
                                textViewHeading.hide()
                                recyclerViewCheckInsUser.hide()
                                // A null theme resolves the drawable without theme attributes.
                                offlineSearchImage.setImageDrawable(
                                    fragment.resources.getDrawable(
                                        R.drawable.ic_empty_recent_history, null
                                    )
                                )
                                offlineSearchTitle.text = fragment.getString(R.string.search_no_result_found_title)
                                offlineSearchText.text =
                                    fragment.getString(R.string.search_no_employee_found_description)
                            }
                        }
                    }
                }

                is SearchEmployeeViewModel.SearchState.Error -> {
                    Timber.v("SearchEmployeeFragment::Error")
                    fragment.binding!!.apply {
                        linearProgressBar.visibility = View.GONE
                        // Offline status is checked when the error arrives and decides between the
                        // offline text and the generic error text.
                        if (!isNetworkAvailable(fragment.requireContext())) {
                            // This branch leaves offlineSearchImage as it was, so it keeps any
                            // drawable set by an earlier state.
                            searchOfflineState.show()
                            linearProgressBar.hide()
                            textViewHeading.hide()
                            recyclerViewCheckInsUser.hide()
                            offlineSearchTitle.text = fragment.getString(R.string.res_offline_title)
                            offlineSearchText.text = fragment.getString(R.string.res_offline_desc)
                        } else {
                            searchOfflineState.show()
                            linearProgressBar.hide()
                            textViewHeading.hide()
                            recyclerViewCheckInsUser.hide()
                            offlineSearchImage.setImageDrawable(
                                fragment.resources.getDrawable(
                                    R.drawable.ic_error_traingle, null
                                )
                            )
                            offlineSearchTitle.text = fragment.getString(R.string.login_something_went_wrong)
                            offlineSearchText.text = fragment.getString(R.string.data_error)
                        }
                    }
                }
            }
        }
    }
}
