package unnamed

import androidx.paging.PagingConfig
import androidx.paging.PagingSource

public class PagingState<Key : Any, Value : Any>(
    public val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    public val anchorPosition: Int?,
    public val config: PagingConfig,
    public val leadingPlaceholderCount: Int
) {
    /**
     * Returns the loaded item closest to the given position.
     *
     * Returns null if no page holds any data.
     */
    public fun closestItemToPosition(position: Int): Value? {
        // Guards the first and last lookups below, which throw when no page has data.
        if (pages.none { it.data.isNotEmpty() }) return null

        // Example: 2 leading placeholders, pages of sizes 3 and 4, position 6. The window position
        // is 4, which is past page 0's last index 2, so subtract 3 to get index 1 in page 1.
        var windowPosition = position - leadingPlaceholderCount
        var pageIndex = 0
        // The walk never moves past the last page, so a position beyond all data stays on the last
        // page with an out-of-range index.
        while (pageIndex < pages.lastIndex && windowPosition > pages[pageIndex].data.lastIndex) {
            windowPosition -= pages[pageIndex].data.size
            pageIndex++
        }

        val firstLoadedPage = pages.first { it.data.isNotEmpty() }
        // The last page may be empty, so trailing placeholders use the last page that holds data.
        val lastLoadedPage = pages.last { it.data.isNotEmpty() }
        return when {
            // A leading placeholder maps to the first loaded item.
            windowPosition < 0 -> firstLoadedPage.data.first()
            // A trailing placeholder maps to the last loaded item.
            pageIndex == pages.lastIndex && windowPosition > pages.last().data.lastIndex ->
                lastLoadedPage.data.last()
            else -> pages[pageIndex].data[windowPosition]
        }
    }

    /**
     * Returns the page closest to the given position.
     *
     * Returns null if no page holds any data.
     */
    public fun closestPageToPosition(position: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (pages.none { it.data.isNotEmpty() }) return null

        var windowPosition = position - leadingPlaceholderCount
        var pageIndex = 0
        while (pageIndex < pages.lastIndex && windowPosition > pages[pageIndex].data.lastIndex) {
            windowPosition -= pages[pageIndex].data.size
            pageIndex++
        }

        // Positions before loaded data map to the first page, even when that page is empty.
        return if (windowPosition < 0) pages.first() else pages[pageIndex]
    }

    override fun equals(other: Any?): Boolean {
        if (other is PagingState<*, *>) {
            return pages == other.pages &&
                anchorPosition == other.anchorPosition &&
                config == other.config &&
                leadingPlaceholderCount == other.leadingPlaceholderCount
        }
        return false
    }

    /**
     * Uses the same four fields as equals, so equal states hash alike.
     */
    override fun hashCode(): Int = pages.hashCode() +
        anchorPosition.hashCode() + config.hashCode() + leadingPlaceholderCount.hashCode()

    override fun toString(): String {
        return "PagingState(pages=$pages, anchorPosition=$anchorPosition, config=$config, " +
            "leadingPlaceholderCount=$leadingPlaceholderCount)"
    }
}
