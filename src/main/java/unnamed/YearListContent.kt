/*
 * Composable that draws a three-column grid of selectable years. It derives today's year and the
 * displayed year from the calendar model and remembers a grid state that starts near the displayed
 * year. It also loads labels for scrolling to earlier and later years. These values go to
 * YearItemsContent, which builds the grid items; the grid background uses the container color.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.material3.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlin.math.max

class YearListContent(
    val calendarModel: Callbacks,
    val timeInMillis: Long,
    val yearRange: IntRange,
    val containerColor: Listener,
    val modifier: Modifier,
    val onYearSelected: (Int) -> Unit,
    val dateValidator: DateFormatterHolder,
) {
    @Composable
    operator fun invoke() {
        // todayYear comes from today's date, while currentYear comes from the month containing
        // timeInMillis, so they differ when another year is shown.
        val todayYear =
            calendarModel
                .dateOf(
                    calendarModel.today(),
                ).year
        val currentYear =
            calendarModel
                .monthOf(
                    timeInMillis,
                ).year
        // The first visible item sits three positions before the displayed year
        val lazyGridState = ComposeDefaults2.rememberState(max(0, currentYear - yearRange.first - 3), 2)
        val backgroundColor = containerColor.color
        val coroutineScope = rememberCoroutineScope()
        // Both labels are read through the current composer from material3 string resources.
        val previousYearsContentDescription =
            StringLookup.getString(currentComposer, R.string.m3c_date_picker_scroll_to_earlier_years)
        val nextYearsContentDescription =
            StringLookup.getString(currentComposer, R.string.m3c_date_picker_scroll_to_later_years)
        // The grid content is remembered on all ten values passed to YearItemsContent, so a change
        // to any of them, including a new onYearSelected lambda, rebuilds it; otherwise
        // recomposition reuses the same content.
        ComposeContent.lazyVerticalGrid(
            columns = ComposeState2(3),
            modifier =
                modifier
                    .background(
                        color = backgroundColor,
                        shape = ShapeFactories.RECTANGLE_SHAPE,
                    ).applySemantics(false, YearListSemantics.properties),
            state = lazyGridState,
            verticalArrangement = LayoutArrangement.spacedBy(ComposableRenderer.verticalSpacing),
            horizontalArrangement = LayoutArrangement.spaceEvenly,
            content =
                remember(
                    yearRange,
                    lazyGridState,
                    coroutineScope,
                    previousYearsContentDescription,
                    nextYearsContentDescription,
                    currentYear,
                    todayYear,
                    onYearSelected,
                    dateValidator,
                    containerColor,
                ) {
                    YearItemsContent(
                        yearRange,
                        lazyGridState,
                        coroutineScope,
                        previousYearsContentDescription,
                        nextYearsContentDescription,
                        currentYear,
                        todayYear,
                        onYearSelected,
                        dateValidator,
                        containerColor,
                    )
                },
        )
    }
}
