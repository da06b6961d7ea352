/*
 * Renders the employee-search view model's UI state into the fragment's views. collect() must run
 * in a coroutine. It collects the uiState flow only while the fragment is at least STARTED, and
 * collection restarts each time the fragment returns to that state. Each emitted state goes to
 * handleState, which branches on Loading, Success and Error. Loading empties the list and shows
 * the progress bar. Success picks an adapter and heading from the query. Error, or an empty result
 * for a typed query, replaces the list with a message panel.
 */
package unnamed

import timber.log.Timber

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.searchEmployee.SearchEmployeeFragment
import kotlinx.coroutines.flow.collectLatest
import unnamed.TextFormatUtils.toTitleCaseForLocale

class SearchResultsCollector(private val fragment: SearchEmployeeFragment) {

    /**
     * Suspends until the fragment's lifecycle is destroyed, so the calling coroutine stays
     * occupied for that whole time.
     */
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest drops a pending state when a newer one arrives. handleState does not
            // suspend, so any call already started still runs to completion.
            fragment.viewModel.uiState.collectLatest { state ->
                handleState(state)
            }
        }
    }

    private fun handleState(state: SearchEmployeeViewModel.SearchState) {
        // Forced non-null: a state delivered while the fragment has no view binding throws here.
        val binding = fragment.binding!!
        // themeProvider serves as the adapter for the empty-query, suggested list, while
        // fragment.listAdapter is used once a query is typed.
        val defaultAdapter = fragment.themeProvider
        when (state) {
            is SearchEmployeeViewModel.SearchState.Loading -> {
                Timber.v("SearchEmployeeFragment::Loading")
                SearchEmployeeFragment.showSearchResults(fragment)
                // Loading always shows an empty list on the default adapter, whichever adapter was
                // attached before.
                binding.searchEmployeeListRecyclerView.adapter = defaultAdapter
                defaultAdapter.submitList(emptyList())
                if (state.searchInput.isNotEmpty()) {
                    // The template is looked up by key, capitalized and title-cased. format then
                    // puts searchInput in its placeholder, e.g. a template with %s and input "ann"
                    // shows "ann" there. If the chain yields null, the heading is set to an empty
                    // string.
                    binding.resultHeading.text =
                        state.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.searchedResultListHeaderLabel")?.let { TextFormatUtils.capitalize(it) }.toTitleCaseForLocale()
                            ?.format(state.searchInput) ?: ""
                } else {
                    // With no query, the suggested-list heading is shown without any formatting.
                    binding.resultHeading.text =
                        state.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.suggestedListHeaderLabel")?.let { TextFormatUtils.capitalize(it) }.toTitleCaseForLocale()
                }
                binding.linearProgressBar.visibility = View.VISIBLE
            }

            is SearchEmployeeViewModel.SearchState.Success -> {
                SearchEmployeeFragment.showSearchResults(fragment)
                Timber.v("SearchEmployeeFragment::Success")
                binding.linearProgressBar.visibility = View.GONE
                val searchTerm = state.searchInput

                if (searchTerm.isNotEmpty()) {
                    binding.resultHeading.text =
                        state.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.searchedResultListHeaderLabel")?.let { TextFormatUtils.capitalize(it) }.toTitleCaseForLocale()
                            ?.format(searchTerm) ?: ""
                } else {
                    binding.resultHeading.text =
                        state.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.suggestedListHeaderLabel")?.let { TextFormatUtils.capitalize(it) }.toTitleCaseForLocale()
                }

                // The RecyclerView's adapter switches between the two adapters as the query goes
                // from empty to typed and back.
                if (searchTerm.isEmpty()) {
                    binding.searchEmployeeListRecyclerView.adapter = defaultAdapter
                    defaultAdapter.submitList(state.searchList)
                } else {
                    binding.searchEmployeeListRecyclerView.adapter = fragment.listAdapter
                    fragment.listAdapter.submitList(state.searchList)
                }

                // An empty list with no query hides the heading and list with no message. With a
                // query, the message panel is shown instead.
                if (state.searchList.isEmpty()) {
                    if (searchTerm.isEmpty()) {
                        binding.linearProgressBar.hide()
                        binding.resultHeading.hide()
                        binding.searchEmployeeListRecyclerView.hide()
                    } else {
                        binding.resultHeading.text =
                            state.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.selectParticipants.noResultListHeaderLabel")?.let { TextFormatUtils.capitalize(it) }.toTitleCaseForLocale()
                                ?.format(searchTerm) ?: ""
                        // The panel shows the empty-history icon and the no-result strings.
                        binding.searchOfflineState.show()
                        binding.linearProgressBar.hide()
                        binding.resultHeading.hide()
                        binding.searchEmployeeListRecyclerView.hide()
                        binding.imageView.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                fragment.resources,
                                R.drawable.ic_empty_recent_history,
                                null
                            )
                        )
                        binding.subtitleView.text = fragment.getString(R.string.search_no_result_found_title)
                        binding.titleView.text =
                            fragment.getString(R.string.search_no_employee_found_description)
                    }
                }
            }

            is SearchEmployeeViewModel.SearchState.Error -> {
                Timber.v("SearchEmployeeFragment::Error")
                binding.linearProgressBar.visibility = View.GONE
                val ctx = fragment.requireContext()
                // Error picks its message by connectivity: offline strings when no network is
                // available, otherwise a generic error with the error icon. The offline branch
                // leaves imageView unchanged, so it keeps whichever drawable was set last.
                if (!isNetworkAvailable(ctx)) {
                    binding.searchOfflineState.show()
                    binding.linearProgressBar.hide()
                    binding.resultHeading.hide()
                    binding.searchEmployeeListRecyclerView.hide()
                    binding.subtitleView.text = fragment.getString(R.string.res_offline_title)
                    binding.titleView.text = fragment.getString(R.string.res_offline_desc)
                } else {
                    // Same panel layout as the offline case, but with the error icon and generic
                    // error strings.
                    binding.searchOfflineState.show()
                    binding.linearProgressBar.hide()
                    binding.resultHeading.hide()
                    binding.searchEmployeeListRecyclerView.hide()
                    binding.imageView.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            fragment.resources,
                            R.drawable.ic_error_traingle,
                            null
                        )
                    )
                    binding.subtitleView.text = fragment.getString(R.string.login_something_went_wrong)
                    binding.titleView.text = fragment.getString(R.string.data_error)
                }
            }
        }
    }
}
