@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage

/**
 * The skill details' tabs (written from its caller, SkillDetailsScreen): one tab per key of [tabs], in their
 * order, and below them the content of the tab picked (the first at the start).
 */
@Composable
fun ColumnScope.TabLayout(modifier: Modifier, tabs: LinkedHashMap<String, @Composable () -> Unit>) {
    val selected = remember { mutableIntStateOf(0) }
    val titles = tabs.keys.toList()
    // A tab dropped meanwhile (the skill's lists changed) falls back to the first.
    val index = if (selected.intValue < titles.size) selected.intValue else 0
    TabRow(selectedTabIndex = index, modifier = modifier, containerColor = Color.White) {
        titles.forEachIndexed { i, title ->
            Tab(
                selected = i == index,
                onClick = { selected.intValue = i },
                text = { Text(text = title, fontWeight = FontWeight.Bold) }
            )
        }
    }
    tabs[titles[index]]?.invoke()
}

/**
 * A bottom sheet listing [itemList] under [title] (written from its caller, RatingActionsSheet): a row's tap hands
 * its actionId to [onItemClick]; the header's close calls [resetClickCallback].
 */
@Composable
fun ItemListDialog(
    onDismissRequest: () -> Unit,
    resetClickCallback: () -> Unit,
    title: String,
    itemList: List<GenericBottomSheetListCompose>,
    onItemClick: (String) -> Unit,
    sheetState: SheetState
) {
    CustomBottomSheetDialog(onDismissRequest = onDismissRequest, sheetState = sheetState, containerColor = Color.White) {
        CustomBottomSheetHeader(navigationAction = resetClickCallback, title = title)
        Column(modifier = Modifier.background(Color.White)) {
            itemList.forEach { item ->
                Text(
                    text = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(item.actionId) }
                        .padding(horizontal = 24.dp, vertical = 14.dp)
                )
            }
        }
    }
}

/**
 * A rater's picture (written from its caller, RatingItemCard): the photo loaded with the session's cookie, or the
 * rater's initials on a grey circle when there is none or it fails.
 */
@Composable
fun UserAvatar(
    modifier: Modifier,
    firstName: String?,
    lastName: String?,
    imageUrl: String?,
    imageLoader: AuthCookieRequestBuilder
) {
    val initials = listOfNotNull(firstName?.firstOrNull(), lastName?.firstOrNull()).joinToString("").uppercase()
    androidx.compose.foundation.layout.Box(
        modifier = modifier.clip(CircleShape).background(Color(0xFFE6E6E6)),
        contentAlignment = Alignment.Center
    ) {
        Text(text = initials, color = Color.Black, fontWeight = FontWeight.Bold)
        if (!imageUrl.isNullOrBlank()) {
            imageLoader.buildImageRequest(LocalContext.current, imageUrl)?.let { request ->
                AsyncImage(model = request.build(), contentDescription = null, modifier = Modifier.matchParentSize())
            }
        }
    }
}
