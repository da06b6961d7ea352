package unnamed

import com.zalnovik.learning.models.filter.AppliedFilterData
import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.filter.FilterOption
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The applied filters an options search of filterBean's filter runs with: all but that filter's own selection, so its
 * options count under the other filters.
 */
fun AppliedFilterData.updateAuthorSearchPayloadData(filterBean: FilterBean, selectedIds: List<String>): AppliedFilterData =
    AppliedFilterData(appliedFilterList.filterNot { it.filterKey == filterBean.filterKey })

/** A click on a filter of the filter sheet (the filter whose date is picked). */
typealias OnClickFilterItem = (FilterBean) -> Unit

/** A click of the filter sheet's toolbar and buttons. */
typealias OnClickAction = () -> Unit

/** An option of a single-selection filter: a radio button and its label; a click selects the option. */
@Composable
fun RadioOption(
    option: FilterOption,
    selected: Boolean,
    label: String,
    modifier: Modifier?,
    enabled: Boolean,
    maxLines: Int,
    trailing: (@Composable () -> Unit)?,
    onClick: (FilterOption, Boolean) -> Unit
) {
    Row((modifier ?: Modifier).fillMaxWidth().clickable(enabled = enabled) { onClick(option, true) }, verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = { onClick(option, true) }, enabled = enabled)
        Text(label, Modifier.weight(1f), maxLines = maxLines)
        trailing?.invoke()
    }
}

/** An option of a multi-selection filter: a check box and its label; a click toggles the option. */
@Composable
fun CheckBoxOption(
    option: FilterOption,
    checked: Boolean,
    label: String,
    modifier: Modifier?,
    maxLines: Int,
    trailing: (@Composable () -> Unit)?,
    onCheckedChange: (FilterOption, Boolean) -> Unit
) {
    Row((modifier ?: Modifier).fillMaxWidth().clickable { onCheckedChange(option, !checked) }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = { onCheckedChange(option, it) })
        Text(label, Modifier.weight(1f), maxLines = maxLines)
        trailing?.invoke()
    }
}
