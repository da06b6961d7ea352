/*
 * Lays out detail rows in a column with side and bottom padding. It makes one actionRow per
 * DetailListItem and passes through the item's label, description, styling and action type.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

/**
 * Only action or link rows receive onItemClick; other rows get a null onClick. An empty list draws
 * an empty padded column.
 */
@Composable
fun ColumnScope.ItemListCard(items: List<DetailListItem>, onItemClick: (CourseAction?) -> Unit) {
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // showDivDetails is true only for the row whose index equals lastIndex.
        items.forEachIndexed { index, item ->
            actionRow(
                icon = null,
                title = item.label,
                content = item.desc,
                showDivDetails = index == items.lastIndex,
                showAction = item.isAction,
                isLink = item.isLink,
                onClick = if (item.isAction || item.isLink) onItemClick else null,
                descriptionTextColor = item.valueColor,
                descriptionFontWeight = item.fontWeight,
                detailActionType = item.actionType
            )
        }
    }
}
