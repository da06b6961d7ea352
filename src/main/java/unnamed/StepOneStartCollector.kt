package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep1Fragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Renders each UI state into the views only while the fragment is at least STARTED;
 * repeatOnLifecycle cancels the collection on stop and restarts it on the next start.
 */
private suspend fun StepOneStartCollector(fragment: CreateCheckInsStep1Fragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels the rendering of an older state as soon as a newer one is emitted.
        fragment.viewModel().uiState.collectLatest { uiState ->
            when (uiState) {
                is LoadingState -> {
                    LogForestHolder.forest.v("SearchEmployeeFragment::Loading")
                    fragment.resetSearchViews()
                    fragment.binding!!.apply {
                        recyclerViewCheckInsUser.adapter = fragment.searchAdapter()
                        fragment.searchAdapter().updateItems(emptyList())
                        val localization = uiState.localization
                        // With a search term, the header label is formatted with the input as its
                        // argument and falls back to an empty string when the label is missing.
                        if (uiState.searchInput.isNotEmpty()) {
                            textViewHeading.text = localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.searchedResultListHeaderLabel")
                                ?.capitalize()
                                .toTitleCaseForLocale()
                                ?.format(uiState.searchInput) ?: ""
                        } else {
                            // Without a search term there is no empty-string fallback, so a
                            // missing label leaves the heading text null.
                            textViewHeading.text = localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.suggestedListHeaderLabel")
                                ?.capitalize()
                                .toTitleCaseForLocale()
                        }
                        linearProgressBar.visibility = View.VISIBLE
                    }
                }

                is SuccessState -> {
                    fragment.resetSearchViews()
                    LogForestHolder.forest.v("SearchEmployeeFragment::Success")
                    fragment.binding!!.apply {
                        linearProgressBar.visibility = View.GONE
                        val searchInput = uiState.searchInput
                        val localization = uiState.localization
                        if (searchInput.isNotEmpty()) {
                            textViewHeading.text = localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.searchedResultListHeaderLabel")
                                ?.capitalize()
                                .toTitleCaseForLocale()
                                ?.format(searchInput) ?: ""
                        } else {
                            textViewHeading.text = localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.suggestedListHeaderLabel")
                                ?.capitalize()
                                .toTitleCaseForLocale()
                        }
                        val searchList = uiState.searchList

                        if (searchInput.isEmpty()) {
                            recyclerViewCheckInsUser.adapter = fragment.searchAdapter()
                            // suppressReset is one-shot. When it is false, the selection is
                            // cleared. It is then set back to false, so one suppression skips the
                            // reset for a single success state only.
                            if (!fragment.searchState().suppressReset) {
                                fragment.searchState().clearSelection.value = null
                            }
                            fragment.searchState().suppressReset = false
                            fragment.searchAdapter().updateItems(searchList)
                        } else {
                            // Results for a search term go to the adapter from searchAdapterLazy,
                            // and suggestions go to searchAdapter(). The adapter is swapped before
                            // its items are updated.
                            recyclerViewCheckInsUser.adapter = fragment.searchAdapterLazy.value
                            if (!fragment.searchState().suppressReset) {
                                fragment.searchState().clearSelection.value = null
                            }
                            fragment.searchState().suppressReset = false
                            fragment.searchAdapterLazy.value.updateItems(searchList)
                        }

                        // Empty suggestions just hide the heading, list and progress bar. An empty
                        // search result also shows the no-result view with its own image and
                        // texts.
                        if (searchList.isEmpty()) {
                            if (searchInput.isEmpty()) {
                                linearProgressBar.gone()
                                textViewHeading.gone()
                                recyclerViewCheckInsUser.gone()
                            } else {
                                textViewHeading.text = localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.noResultListHeaderLabel")
                                    ?.capitalize()
                                    .toTitleCaseForLocale()
                                    ?.format(searchInput) ?: ""
                                searchOfflineState.show()
                                linearProgressBar.gone()
                                textViewHeading.gone()
                                recyclerViewCheckInsUser.gone()
                                emptyImage.setImageDrawable(
                                    fragment.resources.getDrawable(
                                        R.drawable.ic_empty_recent_history, null
                                    )
                                )
                                titleText.text = fragment.getString(R.string.search_no_result_found_title)
                                descriptionText.text =
                                    fragment.getString(R.string.search_no_employee_found_description)
                            }
                        }
                    }
                }

                is ErrorState -> {
                    LogForestHolder.forest.v("SearchEmployeeFragment::Error")
                    fragment.binding!!.apply {
                        linearProgressBar.visibility = View.GONE
                        // Offline versus other failures is decided by checking connectivity when
                        // the error is rendered, not from the error itself.
                        if (!isNetworkAvailable(fragment.requireContext())) {
                            searchOfflineState.show()
                            linearProgressBar.gone()
                            textViewHeading.gone()
                            recyclerViewCheckInsUser.gone()
                            titleText.text = fragment.getString(R.string.res_offline_title)
                            descriptionText.text = fragment.getString(R.string.res_offline_desc)
                        } else {
                            searchOfflineState.show()
                            linearProgressBar.gone()
                            textViewHeading.gone()
                            recyclerViewCheckInsUser.gone()
                            emptyImage.setImageDrawable(
                                fragment.resources.getDrawable(
                                    R.drawable.ic_error_traingle, null
                                )
                            )
                            titleText.text = fragment.getString(R.string.login_something_went_wrong)
                            descriptionText.text = fragment.getString(R.string.data_error)
                        }
                    }
                }
            }
        }
    }
}
