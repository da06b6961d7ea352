/*
 * Renders one year cell of a lazy year picker: the item index is turned into a year from the
 * range, shown as localized text, and wired to selection, scroll semantics and an accessibility
 * description. Selected and current-year highlighting come from comparing the computed year with
 * selectedYear and currentYear.
 */
package unnamed

import androidx.compose.material3.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.ranges.IntRange

class YearPickerItemContent(
    val range: IntRange,
    val yearState: MonthYearViewState,
    val scope: kotlinx.coroutines.CoroutineScope,
    val minDate: String,
    val maxDate: String,
    val selectedYear: Int,
    val currentYear: Int,
    val onYearSelected: (Int) -> Unit,
    val dateFormatter: DateFormatterAdapter,
    val colors: Listener
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index is an offset from the range start; for example, range.first 50 and index 3
        // give 53.
        val year = range.first + index
        val localizedYear = LocalizedNumbers.toLocalString(year)

        val sizeModifier = androidx.compose.foundation.layout.f.j(YearPickerTokens.itemWidth, YearPickerTokens.itemHeight)
        // Rebuilt only when the index, state, scope or date bounds change, so other recompositions
        // reuse the same semantics object.
        val scrollSemantics = remember(index, yearState, scope, minDate, maxDate) {
            YearScrollSemantics(yearState, index, scope, minDate, maxDate)
        }
        val modifier = SemanticsModifiers.semantics(sizeModifier, false, scrollSemantics)

        val onClick: () -> Unit = remember(onYearSelected, year) { { onYearSelected(year) } }

        val contentDescription = String.format(
            DatePickerStringResources.get(R.string.m3c_date_picker_navigate_to_year_description),
            localizedYear
        )

        ComposableRenderer.render(
            modifier,
            year == selectedYear,
            year == currentYear,
            onClick,
            true,
            contentDescription,
            colors
        ) {
            Text(text = localizedYear)
        }
    }
}
