/*
 * Launches two coroutines on the given scope that fill the "assigned_by" filter's option list with
 * assignment users. One loads an unfiltered first page right away. The other reloads whenever the
 * filter's search text settles. Each coroutine looks up the filter bean once, when it starts, so
 * the bean must already be in filterList before start is called. Both write to the same
 * paginatedOptionList, so the result emitted last replaces the earlier one.
 */
package unnamed

import com.zalnovik.learning.models.lxp.common.PageConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AssignedByFilterScope(
    private val scope: CoroutineScope,
    private val viewModel: MyLearningViewModel,
) {

    fun start() {

        // -------------------- INITIAL LOAD --------------------
        scope.launch {
            // This is a single snapshot of the current value. If the list is null or has no
            // "assigned_by" entry, this coroutine ends without loading anything.
            val bean = viewModel.filterList().value
                ?.firstOrNull { it.filterKey == "assigned_by" }

            // Asks for a page of 10 with an empty query. The user id falls back to 0L when
            // galaxyConfiguration is null.
            bean?.let { filterBean ->
                viewModel.learningsRepository
                    .getAssignmentUsersList(
                        PageConfig(10),
                        "",
                        viewModel.galaxyConfiguration?.userInfoId ?: 0L
                    )
                    .shareLazily(YA3.b(viewModel))
                    .collectLatest { list ->
                        withContext(Dispatchers.Main) {
                            // Each emitted list replaces the whole option list, and the update
                            // runs on Main.
                            filterBean.optionsConfigBean.paginatedOptionList.update {
                                list
                            }
                        }
                    }
            }
        }

        // -------------------- SEARCH LOAD --------------------
        scope.launch {
            val bean = viewModel.filterList().value
                ?.firstOrNull { it.filterKey == "assigned_by" }

            // debounce waits for 300 ms without new text. collectLatest then cancels any search
            // still in progress when a newer query arrives.
            bean?.let { filterBean ->
                filterBean.optionsConfigBean.searchText
                    .debounce(300L)
                    .collectLatest { query ->

                        if (query.isBlank() || query.length > 1) {
                            // Only blank queries, which reload the unfiltered list, or queries of
                            // two or more characters reach the repository. For example, "a" is
                            // ignored while "ab" searches.
                            viewModel.learningsRepository
                                .getAssignmentUsersList(
                                    PageConfig(10),
                                    query,
                                    viewModel.galaxyConfiguration?.userInfoId ?: 0L
                                )
                                .shareLazily(YA3.b(viewModel))
                                .collectLatest { list ->
                                    withContext(Dispatchers.Main) {
                                        filterBean.optionsConfigBean.paginatedOptionList.update {
                                            list
                                        }
                                    }
                                }
                        }
                    }
            }
        }
    }
}
