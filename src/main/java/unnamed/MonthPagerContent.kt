/*
 * Fills a lazy list with one month item per month of each year in the range. A single
 * MonthItemContent, built from the held callbacks, providers, selection and formatting settings,
 * renders every item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

class MonthPagerContent(
    private val range: IntRange,
    private val callbacks: Callbacks,
    private val monthProvider: MonthProvider,
    private val onMonthChanged: (Long) -> Unit,
    private val calendarDate: CalendarDate,
    private val selectedTimestamp: Long?,
    private val config: DatePickerConfig,
    private val dateFormatter: DateFormatterHolder,
    private val listener: Listener
) : (LazyListScope) -> Unit {

    override operator fun invoke(p1: LazyListScope) {
        val size = ComposableRenderer.itemSize
        // One item per month of every year in the range.
        val count = ((range.last - range.first) + 1) * 12
        val content = MonthItemContent(
            callbacks,
            monthProvider,
            onMonthChanged,
            calendarDate,
            selectedTimestamp,
            config,
            dateFormatter,
            listener
        )

        // For the range 2020..2021 the count is 24; the null key leaves items identified by
        // position.
        p1.items(count, null, itemContent = content)
    }
}
