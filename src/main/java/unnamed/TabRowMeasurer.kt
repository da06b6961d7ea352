/*
 * Measures a row of tabs through subcomposition. Each tab is measured at the height of the tallest
 * tab, and its content width is recorded in Dp. The row width adds the edge padding on both sides,
 * and placement goes to TabRowLayoutLambda.
 */
package unnamed

import androidx.compose.ui.util.fastForEach

class TabRowMeasurer(
    val selectedTabPadding: Float,
    val minimumTabWidth: ComposableContent,
    val maximumTabWidth: ComposableContent,
    val scrollableTabRowInteractions: ClickHandler2,
    val state: Int,
    val containerColor: ComposableContent
) : Function2<MeasureDensity, Constraints2, MeasureResult> {

    override
    fun invoke(m: MeasureDensity, constraints: Constraints2): MeasureResult {
        val selectionWidth = m.roundToPx(ThemeDefaults2.minTabWidth)
        val edgeOffset = m.roundToPx(selectedTabPadding)
        val tabMeasurables = m.subcompose(TabComponent.Tabs, minimumTabWidth)
        // Takes the largest intrinsic height at unbounded width, and an empty list of tabs gives
        // 0.
        val tabRowHeight = tabMeasurables.fold(0) { curr, measurable ->
            maxOf(curr, measurable.maxIntrinsicHeight(Int.MAX_VALUE))
        }

        // Uses selectionWidth and tabRowHeight so that every tab gets the same height.
        val tabConstraints = Constraints2.copy(constraints.value, selectionWidth, 0, tabRowHeight, tabRowHeight, 2)
        val tabPlaceables = mutableListOf<Placeable>()
        val tabWidths = mutableListOf<Dp>()
        val minimumTab = ToggleControls.textPadding

        tabMeasurables.fastForEach { tabMeasurable ->
            val tabPlaceable = tabMeasurable.getRowById(tabConstraints)
            // Takes the smaller of the intrinsic and placed width, in Dp, minus padding on both
            // sides. For example, 60dp with 16dp padding gives 28dp.
            tabWidths.add(Dp(m.toDp(minOf(tabMeasurable.maxIntrinsicWidth(tabPlaceable.height), tabPlaceable.width)) - minimumTab * 2))
            tabPlaceables.add(tabPlaceable)
        }

        // For example, an edgeOffset of 52 with tabs of 100 and 120 gives 372.
        val layoutWidth = tabPlaceables.fold(edgeOffset * 2) { sum, placeable ->
            sum + placeable.width
        }

        return MeasureScope.layout(m, layoutWidth, tabRowHeight, TabRowLayoutLambda(
            edgeOffset, tabPlaceables, m, maximumTabWidth, scrollableTabRowInteractions, state, tabWidths, constraints.value, layoutWidth, tabRowHeight, containerColor))
    }
}
