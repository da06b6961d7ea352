/*
 * Accumulates paging results into one list of pages plus an offset, a total count, stats and load
 * states, and replays them as a single result. applyEvent folds each incoming LoadResult into that
 * state. snapshot then returns one refresh holding all pages, or one stats update when there are
 * no pages, and nothing before the first event.
 */
package unnamed

import kotlin.collections.ArrayDeque

/**
 * Store for loaded pages and load states.
 */
internal class PagingStore<T : Any> {
    val stats = PagingStats()
    var loadStates: LoadStates? = null

    private val pending = ArrayDeque<DataPage<T>>()
    private var pageOffset = 0
    private var totalItems = 0
    private var initialized = false

    fun applyEvent(event: LoadResult<T>) {
        initialized = true
        when (event) {
            is LoadResult.RefreshResult -> {
                stats.record(event.stats)
                loadStates = event.loadStates
                when (event.loadType) {
                    LoadType.PREPEND -> {
                        pageOffset = event.pageOffset
                        // Walking the new pages backwards while inserting at the front keeps their
                        // order: with pending [C] and data [A, B], B goes in first giving [B, C],
                        // then A giving [A, B, C].
                        for (i in event.data.indices.reversed()) {
                            pending.addFirst(event.data[i])
                        }
                    }
                    // Append takes the new total but keeps pageOffset, while prepend above changes
                    // only pageOffset.
                    LoadType.APPEND -> {
                        totalItems = event.totalItems
                        pending.addAll(event.data)
                    }
                    LoadType.REFRESH -> {
                        pending.clear()
                        totalItems = event.totalItems
                        pageOffset = event.pageOffset
                        pending.addAll(event.data)
                    }
                }
            }
            is LoadResult.ErrorEvent -> {
                // Errors are only recorded in stats; loaded pages and load states stay as they
                // were.
                stats.recordError(null, LoadState.Idle.Incomplete)
            }
            is LoadResult.StatsUpdate -> {
                stats.record(event.stats)
                loadStates = event.loadStates
            }
            is LoadResult.LoadedState -> {
                // A loaded state replaces everything with a single DataPage(0, items) and zeroes
                // the offset and total.
                pending.clear()
                totalItems = 0
                pageOffset = 0
                pending.add(DataPage(0, event.items))
            }
        }
    }

    fun snapshot(): List<LoadResult<T>> {
        if (!initialized) return emptyList()
        val result = mutableListOf<LoadResult<T>>()

        val currentStats = stats.current()

        if (pending.isNotEmpty()) {
            result.add(
                LoadResult.RefreshResult.refresh(
                    pending.toList(),
                    pageOffset,
                    totalItems,
                    currentStats,
                    loadStates,
                ),
            )
        } else {
            result.add(
                LoadResult.StatsUpdate(
                    currentStats,
                    loadStates,
                ),
            )
        }

        return result
    }
}
