/*
 * Lays out a filter bottom sheet as a Compose column: a toolbar, a two-pane row of filter
 * categories and the options of the selected one, a divider and an apply button. All list,
 * selection and date state is read from the FilterViewModel. Category clicks and date picks go
 * back to it through method references, while the sheet's own callbacks handle closing and
 * applying.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.filter.FilterBean
import androidx.compose.foundation.layout.ColumnScope

class FilterSheetContent(
    private val onDismiss: () -> Unit,
    private val title: String,
    private val viewModel: FilterViewModel,
    private val onApply: () -> Unit,
    private val modifier: Modifier
) {
    /**
     * As a ColumnScope extension operator, this is called like a function inside a column; the
     * inner Column fills the size and the passed modifier reaches only the two panes.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FilterToolbar(
                onClose = onDismiss,
                title = title,
                viewModelFilter = viewModel,
            )
            // Weight 1f lets the row take the height left after the toolbar, divider and button,
            // and the panes split the width 0.35 to 0.65.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                //observe and apply changes to ui based on action in views
                val filterList = viewModel.filterList().collectAsState()
                // The first filter with isSelected set drives the options pane. A null list or no
                // selection passes null as bean, and the category list then gets an empty list.
                val selectedTitle: FilterBean? = filterList.value?.find { filter -> filter.isSelected }
                //layout
                FilterCategoryList(
                    modifier = modifier
                        .weight(0.35f),
                    filters = filterList.value.orEmpty(),
                    onFilterClick = viewModel::applyFilter,
                )
                FilterOptionsContent(
                    modifier = modifier.weight(0.65f),
                    bean = selectedTitle,
                    showDatePicker = viewModel.visible,
                    dateSelectionData = viewModel.dateSelection,
                    setDateSelectedOption = viewModel::updateDateSelectedOptionList
                )
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                thickness = 1.dp,
                color = colorResource(id = R.color.gray_separator_light)
            )
            ApplyButton(onApply = onApply, viewModel = viewModel)
        }
    }
}
