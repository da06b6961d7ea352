/*
 * Draws an options sheet as a header row over a divider, with one row per item below it. The
 * caller owns the selection, the sheet's visibility and what each action does. A row tap only
 * reports the item's actionId. The sheet stays open, and its radio stays unchanged, until the
 * caller passes items with a new isSelected.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

/**
 * A bottom sheet with a title, a close action and a single-selection list; the selected row is
 * [SingleSelectionBottomSheetComposeList.isSelected]. A tap passes the row's actionId to onItemSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreOptionsDialog(
    onBackClicked: () -> Unit,
    onAction: () -> Unit,
    title: String,
    items: List<SingleSelectionBottomSheetComposeList>,
    onItemSelected: (String) -> Unit,
    sheetState: SheetState,
    sheetProperties: ModalBottomSheetProperties
) {
    // Only back, swipe-down or a tap outside the sheet reach onDismissRequest. The close icon has
    // its own callback, onAction.
    ModalBottomSheet(
        onDismissRequest = onBackClicked,
        sheetState = sheetState,
        containerColor = Color.White,
        properties = sheetProperties
    ) {
        // navigationBarsPadding keeps the last row above the system navigation bar.
        Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title the width left after the icon, so a long title wraps
                // instead of pushing the close icon off the row.
                Text(text = title, modifier = Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                IconButton(onClick = onAction) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.content_desc_close))
                }
            }
            HorizontalDivider()
            // An empty list leaves just the header and the divider.
            items.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !item.isDisabled, role = Role.RadioButton) { onItemSelected(item.actionId) }
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = item.title, modifier = Modifier.weight(1f), fontSize = 16.sp)
                    // onClick is null, so the whole row is the single tap and accessibility
                    // target, announced as a radio button. A disabled item turns off both the
                    // row's click and the radio's enabled look.
                    RadioButton(selected = item.isSelected, onClick = null, enabled = !item.isDisabled)
                }
            }
        }
    }
}
