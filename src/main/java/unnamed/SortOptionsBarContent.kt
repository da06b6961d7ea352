/*
 * Builds a full-width two-row header in which every control shares one view model. The top row
 * sits on a solid-coloured box and holds the clear button beside the search bar. The second row,
 * on the theme background, holds a weighted sort dropdown beside the filter bar.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun SortOptionsBarContent(
    modifier: Modifier,
    viewModel: MyLearningViewModel
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {//Row1
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(color = RECTANGLE_SHAPE_COLOR, shape = RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // The caller's modifier is applied only to this search row, not to the outer column or
            // the sort row.
            Row(
                modifier = modifier.scaleForTablet(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ClearSearchButton(viewModel = viewModel)
                SearchBar(viewModel)
            }
        }
        //Row2
        Row(
            modifier = Modifier
                .scaleForTablet()
                .background(color = LocalThemeColors.current.background, shape = RectangleShape)
                .padding(start = 24.dp, top = 8.dp, end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Remembered per view model so each recomposition hands the dropdown the same callback
            // object instead of a fresh function reference.
            val onSortOptionSelected = remember(viewModel) { viewModel::updateSortOption }
            // Weight 1 gives the dropdown whatever row width the filter bar leaves free.
            SortOptionDropdown(
                viewModel.sortOptions,
                Modifier.weight(1f),
                onSortOptionSelected,
                viewModel.selectedSortOption
            )
            SearchFilterBar(null, viewModel)
        }
    }
}
