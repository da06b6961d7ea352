/*
 * Shows a modal bottom sheet with a bold title, a close button and one full-width tappable text
 * row per action. A tap passes that row's ActionItem to onActionClick only if the network check
 * passes at the moment of the tap; otherwise it shows the offline toast and the caller hears
 * nothing. The close button calls onCancel, while a swipe down or a tap outside the sheet goes
 * through onDismissRequest. The caller owns sheetState and decides whether the sheet is in
 * composition at all.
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
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

/**
 * One entry of an actions sheet: its label and the key the click handler gets.
 */
data class ActionItem(val title: String, val key: String)

/**
 * A bottom sheet listing actions (e.g. a channel's "Unfollow"). Offline, a tap only shows the offline
 * toast.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionsBottomSheet(
    onDismissRequest: () -> Unit,
    onCancel: () -> Unit,
    title: String,
    actions: List<ActionItem>,
    onActionClick: (ActionItem) -> Unit,
    sheetState: SheetState,
    networkConnectivityLiveData: NetworkConnectivityLiveData
) {
    /**
     * The context is read here, during composition, because the clickable lambda below is not
     * composable and cannot read LocalContext itself. The network check and the toast both use it.
     */
    val context = LocalContext.current
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState, containerColor = Color.White) {
        Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
            // The title takes weight(1f), so it fills the free width and pushes the close button
            // to the row's end.
            Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = title, modifier = Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                IconButton(onClick = onCancel) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.content_desc_close))
                }
            }
            // The divider separates the header row from the action rows.
            HorizontalDivider()
            // Rows appear in the list's order. An empty list leaves only the header and the
            // divider.
            actions.forEach { action ->
                Text(
                    text = action.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Connectivity is checked at tap time, not when the sheet is composed,
                            // so the state of the network when the user taps decides the outcome.
                            if (context.isNetworkAvailable()) onActionClick(action) else context.showToast(R.string.you_re_currently_offline)
                        }
                        .padding(16.dp),
                    fontSize = 16.sp
                )
            }
        }
    }
}
