/*
 * Draws a list of social-section items as full-width tappable rows. Each row shows the item's
 * label on the left and a next-arrow icon on the right, and a thin inset divider separates
 * neighbouring rows. A tap on a row passes that item's itemType to onItemClick. The function is
 * declared as an extension on ColumnScope, so it can only be called from inside a Column.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SocialSectionListItem
import androidx.compose.foundation.layout.ColumnScope

@Composable
fun ColumnScope.SocialSectionCard(
	items: ArrayList<SocialSectionListItem>,
	onItemClick: (CourseAction) -> Unit
) {
	// The inner Column has no size or padding modifiers, so its width and spacing come from the
	// caller's layout.
	Column(modifier = Modifier) {
		items.forEachIndexed { index, item ->
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.clickable { onItemClick(item.itemType) }
					.padding(horizontal = 16.dp, vertical = 16.dp),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically,
			) {
				StyledText(
					text = item.label,
					fontSize = 14.sp,
					color = Color_Black_P_2
				)
				Icon(
					painter = painterResource(R.drawable.ic_new_next),
					contentDescription = "detail",
					modifier = Modifier.size(24.dp),
					tint = Color_Black_P_2

				)
			}
			// Dividers go only between rows. With three items, lastIndex is 2, so dividers follow
			// rows 0 and 1. An empty list draws nothing.
			if (index < items.lastIndex) {
				// The 16dp horizontal inset matches the rows' padding, so the line aligns with the
				// text.
				Divider(
					modifier = Modifier.padding(start = 16.dp, end = 16.dp),
					thickness = 1.dp,
					color = colorResource(id = R.color.gray_separator_light)
				)
			}
		}
	}
}
