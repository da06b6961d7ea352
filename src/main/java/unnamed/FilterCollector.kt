/*
 * Rebuilds the search filter options each time the view model's aggregations flow emits a non-null
 * value. For each filter key it builds a list of FilterOption, stores it with setOptionsForKey and
 * then passes it to applyFilterOptions. The TYPE options come from either standard-type or
 * content-type buckets, chosen by a configuration flag. Language options come from the configured
 * language list plus an "all" entry. When sortAscending is true, only TYPE and LANGUAGE are
 * rebuilt before refreshDependentFilters; otherwise source, duration, author, provider, level,
 * rating and created-on follow, all reading and writing the shared SearchFilterViewModel.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.filter.ListType
import com.zalnovik.learning.models.lxp.detailviewmodel.getLanguageLabel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.SourcesInfoApiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import unnamed.FilterTypeEnum.CatalogFilterType

/**
 * Collector that listens to aggregations and updates UI-visible filters for the
 * SearchFilterViewModel.
 */
class FilterCollector(private val viewModel: SearchFilterViewModel) {

    /**
     * Suspends for as long as the collection runs, so it has to be launched in a coroutine, and
     * cancelling that coroutine stops the updates.
     */
    suspend fun collect() {
          // collectLatest cancels the block still running for an older emission when a new one
          // arrives; the block reads aggregations.value rather than the emitted value, so it
          // always works on the current state.
          viewModel.aggregations.collectLatest {
            // A null value skips the whole rebuild and leaves the existing options as they were.
            if (viewModel.aggregations.value != null) {
                // contentType / standardType
                if (viewModel.getGalaxyConfiguration()?.isContentTypeStandardizationEnable == true) {
                    // A missing or empty bucket list skips both setOptionsForKey and
                    // applyFilterOptions, so the TYPE filter keeps its previous options.
                    viewModel.aggregations.value?.standardType?.standardType?.buckets?.takeIf { it.isNotEmpty() }?.let {
                        val key = CatalogFilterType.TYPE.value
                        // Held in a MutableStateFlow because applyFilterOptions takes a flow; each
                        // += below replaces the value with a new list.
                        val options = MutableStateFlow<List<FilterOption>>(emptyList())
                        viewModel.aggregations.value?.standardType?.standardType?.buckets?.let { buckets ->
                            buckets.forEach { option ->
                                options.value += FilterOption(
                                    key = option.key,
                                    option.let { "${option.label} (${option.docCount})" })
                            }
                            viewModel.setOptionsForKey(
                                key,
                                options.value
                            )
                        }
                        // Called after setOptionsForKey, so both receive the same finished list.
                        viewModel.applyFilterOptions(
                            key,
                            options
                        )
                    }
                } else {
                    // In this branch the label is built from the bucket key rather than a label
                    // field, e.g. key "course" with docCount 3 gives "course (3)".
                    viewModel.aggregations.value?.contentType?.contentType?.buckets?.takeIf { it.isNotEmpty() }?.let {
                        val key = CatalogFilterType.TYPE.value
                        val options = MutableStateFlow<List<FilterOption>>(emptyList())
                        viewModel.aggregations.value?.contentType?.contentType?.buckets?.let { buckets ->
                            buckets.forEach { option ->
                                options.value += FilterOption(
                                    key = option.key,
                                    option.let { "${option.key} (${option.docCount})" })
                            }
                            viewModel.setOptionsForKey(
                                key,
                                options.value
                            )
                        }
                        viewModel.applyFilterOptions(
                            key,
                            options
                        )
                    }
                }

                // language options from the configured language list
                val languageKey = CatalogFilterType.LANGUAGE.value
                val languages = mutableListOf<FilterOption>()
                // Becomes true only when a configured language code equals the profile language,
                // and later decides where the "all" option is inserted.
                var aggregatedContainsAll = false
                val preferredLanguageCode = viewModel.getGalaxyConfiguration()?.profile?.language

                // With no configuration or no language list, languages stays empty and only the
                // "all" option is added, at index 0.
                viewModel.getGalaxyConfiguration()?.languageDetailList?.forEach { languageDetail ->
                    val isSelected = languageDetail.code == preferredLanguageCode
                    if (isSelected) aggregatedContainsAll = true

                    languages.add(
                        if (isSelected) {
                            // The entry that matches the profile language is the only one marked
                            // as the default option.
                            FilterOption(
                                key = languageDetail.code,
                                value = languageDetail.getLanguageLabel(), // single label string
                                isDefaultOption = true
                            )
                        } else {
                            FilterOption(
                                key = languageDetail.code,
                                value = languageDetail.getLanguageLabel() // single label string
                            )
                        }
                    )
                }

                // Takes the first selected value of the applied LANGUAGE filter, or null when no
                // language filter is applied.
                val selectedOption = viewModel.appliedFiltersFlow.value.appliedFilterList
                    ?.find { it.filterKey == languageKey }
                    ?.selectedFilter?.get(0)

                // The comparator is given the current selection; with zero or one entry there is
                // nothing to order.
                if (languages.size > 1) {
                    languages.sortWith(FilterOptionComparator<FilterOption>(selectedOption))
                }

                // True when the profile language is in the list and the current selection is not
                // "all".
                val shouldAddAll =
                    aggregatedContainsAll && selectedOption?.key != "all"

                // Example: profile language "en", list [en, fr] and selection "fr" gives
                // shouldAddAll true, so "all" goes at index 1, right after the first sorted entry;
                // with selection "all" or no profile match it goes at index 0. Index 1 is only
                // used when the list holds at least one entry.
                languages.add(
                    index = if (shouldAddAll) 1 else 0,
                    element = FilterOption(
                        key = "all",
                        valueRes = R.string.all_languages
                    )
                )

                viewModel.setOptionsForKey(languageKey, languages)
                // The language filter is applied as single selection, wrapped in a new flow around
                // the same list.
                viewModel.applyFilterOptions(
                    filterKey = languageKey,
                    option = MutableStateFlow(languages),
                    listType = ListType.SINGLE_SELECTION
                )
                // When true, the remaining filters are not rebuilt and only the dependent filters
                // are refreshed.
                if(viewModel.sortAscending){
                    viewModel.refreshDependentFilters()
                }else{
                    // run lets the view model's members be used below without the viewModel
                    // prefix.
                    viewModel.run {
                        // Source aggregations
                        val sourceKey = CatalogFilterType.CONTENT_SOURCE.value
                        // As with TYPE, an empty or missing source bucket list leaves the
                        // CONTENT_SOURCE filter untouched.
                        aggregations.value?.sourceId?.sourceId?.buckets?.takeIf { it.isNotEmpty() }?.let {
                            val sources = MutableStateFlow<List<FilterOption>>(emptyList())
                            // For each bucket an id-to-name map is built from the configured
                            // sources, where a null displayName falls back to the id. For example,
                            // source "s1" with no display name and docCount 4 gives "s1 (4)"; an
                            // id not in the configuration gives openSourceLabel with the count.
                            aggregations.value?.sourceId?.sourceId?.buckets?.let { buckets ->
                                buckets.forEach { bucket ->
                                    // falls back to the default label when the source id is unknown
                                    val sourceName = getGalaxyConfiguration()?.sourcesInfoApiModel
                                        ?.data?.filterNotNull()
                                        ?.associate { source ->
                                            source.id to (source.displayName ?: source.id)
                                        }
                                        ?.get(bucket.key)
                                        ?: openSourceLabel
                                    sources.value +=
                                        FilterOption(
                                            key = bucket.key,
                                            value = "$sourceName (${bucket.docCount})"
                                        )
                                }
                                setOptionsForKey(sourceKey, sources.value)
                            }
                            applyFilterOptions(sourceKey, sources)

                        }

                        // Duration aggregations
                        val durationKey = CatalogFilterType.DURATION.value
                        // Duration labels are the bucket key followed by the count, e.g. "short
                        // (7)".
                        aggregations.value?.duration?.duration?.buckets?.takeIf { it.isNotEmpty() }?.let {
                            val durations = MutableStateFlow<List<FilterOption>>(emptyList())
                            aggregations.value?.duration?.duration?.buckets?.let { buckets ->
                                buckets.forEach { bucket ->
                                    durations.value += FilterOption(
                                        key = bucket.key,
                                        value = bucket.key + " (${bucket.docCount})"
                                    )
                                }
                                setOptionsForKey(
                                    durationKey,
                                    durations.value
                                )
                            }
                            applyFilterOptions(durationKey, durations)
                        }
                        // Author handled separately
                        setAuthorFilters(CatalogFilterType.AUTHOR.value)
                        // Provider aggregations
                        val providerKey = CatalogFilterType.PROVIDER.value
                        // Provider options come from the providerName buckets, labelled the same
                        // way as durations.
                        aggregations.value?.provider?.providerName?.buckets?.takeIf { it.isNotEmpty() }?.let {
                            val providers = MutableStateFlow<List<FilterOption>>(emptyList())
                            aggregations.value?.provider?.providerName?.buckets?.let { buckets ->

                                buckets.forEach { bucket ->
                                    providers.value += FilterOption(
                                        key = bucket.key,
                                        value = bucket.key + " (${bucket.docCount})"
                                    )
                                }
                                setOptionsForKey(providerKey, providers.value)
                            }
                            applyFilterOptions(providerKey, providers)
                        }

                        // Level (proficiency)
                        val levelKey = CatalogFilterType.LEVEL.value
                        // Level options are built unless the flag is explicitly false; a missing
                        // configuration counts as enabled.
                        if (viewModel.getGalaxyConfiguration()?.enableLevelOption != false) {
                            viewModel.getGalaxyConfiguration()?.proficiencyLevels?.let { levelsList ->
                                if (levelsList.isNotEmpty()) {
                                    val levels = MutableStateFlow<List<FilterOption>>(emptyList())
                                    for (level in levelsList) {
                                        // The key joins the range ends as "from-to", e.g. from 0
                                        // and to 3 give "0-3"; a missing name gives an empty
                                        // label.
                                        levels.value += FilterOption(
                                            key = "${level.range?.from}-${level.range?.to}",
                                            value = level.name ?: ""
                                        )
                                    }
                                    setOptionsForKey(levelKey, levels.value)
                                    // Options are always stored, but they are applied only when
                                    // filterList is null or non-empty; an empty filter list skips
                                    // only the apply step.
                                    if(filterList.value?.isEmpty() != true) {
                                        applyFilterOptions(levelKey, levels)
                                    }
                                }
                            }
                        }

                        // Ratings aggregation
                        val ratingsKey = CatalogFilterType.RATING.value
                        // Like levels, ratings are shown unless the flag is explicitly false.
                        if(viewModel.getGalaxyConfiguration()?.enableRatingsFilter != false){
                            if(filterList.value?.isEmpty() != true) {
                                val ratings = MutableStateFlow<List<FilterOption>>(emptyList())
                                // Ratings run from 5 down to 1, and rating i takes ratingOptions[i -
                                // 1]. So selectedIds must hold at least five entries.
                                for (i in 5 downTo 1) {
                                    // Keys run "5" down to "1", so the list is ordered highest
                                    // first, and each label is taken from ratingOptions at index i
                                    // - 1.
                                    ratings.value += FilterOption(
                                        key = "$i",
                                        value = when (i) {
                                            5 -> ratingOptions[4]
                                            4 -> ratingOptions[3]
                                            3 -> ratingOptions[2]
                                            2 -> ratingOptions[1]
                                            1 -> ratingOptions[0]
                                            else -> "$i"
                                        }
                                    )
                                }
                                setOptionsForKey(
                                    ratingsKey,
                                    ratings.value
                                )
                                applyFilterOptions(
                                    ratingsKey,
                                    ratings
                                )
                            }
                        }

                        // CREATED_ON is built only under the same filterList condition as levels
                        // and ratings, but here both the store and the apply steps are skipped.
                        val key = CatalogFilterType.CREATED_ON.value
                        if(filterList.value?.isEmpty() != true) {
                            val options = MutableStateFlow<List<FilterOption>>(emptyList())
                            // Two fixed entries with keys "startDate" and "endDate" and empty
                            // values, labelled by string resources rather than by aggregation
                            // counts.
                            options.value += listOf(
                                FilterOption(
                                    "startDate",
                                    "",
                                    null,
                                    null,
                                    R.string.res_start_date
                                ),
                                FilterOption(
                                    "endDate",
                                    "",
                                    null,
                                    null,
                                    R.string.end_date
                                )
                            )

                            setOptionsForKey(
                                key,
                                options.value
                            )
                            // DATE_SELECTION marks this list as the pair of date entries above.
                            applyFilterOptions(
                                key, options,
                                listType = ListType.DATE_SELECTION
                            )
                        }
                        // Runs last in this branch as well, after every filter has been set.
                        refreshDependentFilters()
                    }
                }
            }
        }
    }
}
