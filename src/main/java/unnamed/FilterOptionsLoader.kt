/*
 * Fills the search screen's filters with their selectable options by starting separate, unawaited
 * coroutines in the given scope, one per filter. Each coroutine either calls a SearchViewModel
 * loader or finds a filter by key through findFilter and writes its options or visibility. Because
 * load returns without waiting, the filters can finish in any order.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Launches the loading of every search filter's options, each in its own coroutine,
 * when search aggregations are present.
 */
class FilterOptionsLoader constructor(
    private val scope: CoroutineScope,
    private val viewModel: SearchViewModel,
    private val aggregations: Aggregations?
) {

    fun load() {
        // With null aggregations nothing runs, including the level, ratings and created-on
        // filters, which do not read them.
        val agg = aggregations ?: return
        scope.launch {
            viewModel.loadTypeFilter(agg)
        }

        scope.launch {
            viewModel.loadLanguageFilter(agg)
        }

        scope.launch {
            viewModel.loadContentSourceFilter(agg)
        }

        scope.launch {
            viewModel.loadDurationFilter(agg)
        }

        scope.launch {
            viewModel.loadProviderFilter(agg)
        }

        scope.launch {
            viewModel.loadAuthorFilter(agg)
        }

        scope.launch {
            viewModel.loadSkillFilter(agg)
        }

        scope.launch {
            // A null configuration counts as disabled, so the level filter is hidden.
            if (viewModel.galaxyConfiguration?.enableLevelOption == true) {
                viewModel.loadLevelFilter()
            } else {
                viewModel.findFilter("FILTER_LEVELS")?.visible = false
            }
        }

        scope.launch {
            if (viewModel.galaxyConfiguration?.enableRatingsFilter == true) {
                // Ratings run from "5" down to "1", each paired with its star label resource.
                val ratingOptions = listOf(
                    Pair(R.string.res_5_star, "5"),
                    Pair(R.string.res_4_star, "4"),
                    Pair(R.string.res_3_star, "3"),
                    Pair(R.string.res_2_star, "2"),
                    Pair(R.string.res_1_star, "1")
                ).map { ratingPair ->
                    FilterOption(value = ratingPair.second, labelRes = ratingPair.first)
                }
                // update replaces the whole options list; a missing filter or options holder
                // silently skips the write.
                viewModel.findFilter("FILTER_RATINGS")?.optionsConfigBean?.optionsList?.update { ratingOptions }
            } else {
                viewModel.findFilter("FILTER_RATINGS")?.visible = false
            }
        }

        scope.launch {
            // The created-on filter always gets start and end date inputs with empty selections,
            // whatever the configuration says.
            viewModel.findFilter("FILTER_CREATED_ON")?.optionsConfigBean?.optionsList?.update {
                listOf(
                    FilterOption(value = "startDate", selectedValue = "", hintRes = R.string.res_start_date),
                    FilterOption("endDate", selectedValue = "", hintRes = R.string.end_date)
                )
            }
        }
    }
}
