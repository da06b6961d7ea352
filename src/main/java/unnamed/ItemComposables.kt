/*
 * Draws a modal bottom sheet with a title and one row per GenericBottomSheetListCompose item.
 * showItemListDialog passes its sheet settings straight to ModalBottomSheet. When a
 * NetworkConnectivityLiveData is supplied, each row goes through showNetworkAwareItem, which
 * observes connectivity. Otherwise showItemRow is called with the network treated as available.
 * showItemRow greys out an item and stops its clicks when the item is disabled or the device is
 * offline.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.distinctUntilChanged
import com.zalnovik.learning.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showItemListDialog(
	onDismissRequest: () -> Unit,
	navigationAction: () -> Unit,
	modifier: Modifier = Modifier,
	title: String,
	itemList: List<GenericBottomSheetListCompose>,
	onItemClick: (GenericBottomSheetListCompose) -> Unit,
	sheetState: SheetState,
	sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
	shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
	containerColor: Color = Color.Transparent,
	contentColor: Color = contentColorFor(containerColor),
	tonalElevation: Dp = 0.dp,
	scrimColor: Color = Color.Black.copy(alpha = 0.72f),
	dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
	contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
	properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
	networkConnectivityLiveData: NetworkConnectivityLiveData? = null
) {
	ModalBottomSheet(
		onDismissRequest = onDismissRequest,
		modifier = modifier,
		sheetState = sheetState,
		sheetMaxWidth = sheetMaxWidth,
		shape = shape,
		containerColor = containerColor,
		contentColor = contentColor,
		tonalElevation = tonalElevation,
		scrimColor = scrimColor,
		dragHandle = dragHandle,
		contentWindowInsets = contentWindowInsets,
		properties = properties
	) {
		// The caller's modifier is applied to this column as well as to the sheet above it.
		Column(modifier = modifier.fillMaxWidth()) {

			Text(
				text = title,
			)

			// With live data present, each row observes it separately rather than sharing one
			// observed value.
			itemList.forEach { item ->
				if (networkConnectivityLiveData != null) {
					showNetworkAwareItem(
						item = item,
						onItemClick = onItemClick,
						networkConnectivityLiveData = networkConnectivityLiveData
					)
				} else {
					// This row gets a fresh Modifier. isNetworkAvailable keeps its default of
					// true, so only item.isDisabled can disable the row.
					showItemRow(
						modifier = Modifier,
						item = item,
						onItemClick = onItemClick
					)
				}
			}
		}
	}
}

@Composable
fun showNetworkAwareItem(
	modifier: Modifier = Modifier,
	item: GenericBottomSheetListCompose,
	onItemClick: (GenericBottomSheetListCompose) -> Unit,
	networkConnectivityLiveData: NetworkConnectivityLiveData
) {
	// Until the LiveData emits, the value is false, so rows start disabled. distinctUntilChanged
	// drops repeated equal values, so a second "true" does not cause the row to redraw.
	val isNetworkAvailable by networkConnectivityLiveData.distinctUntilChanged().observeAsState(false)
	showItemRow(
		modifier = modifier,
		item = item,
		onItemClick = onItemClick,
		isNetworkAvailable = isNetworkAvailable
	)
}

@Composable
fun showItemRow(
	modifier: Modifier = Modifier,
	item: GenericBottomSheetListCompose,
	onItemClick: (GenericBottomSheetListCompose) -> Unit,
	isNetworkAvailable: Boolean = true
) {
	// Either flag disables the row. For example, an enabled item while offline gives isDisabled =
	// true.
	val isDisabled = item.isDisabled || !isNetworkAvailable

	// This is the inverse of isDisabled. Enabled rows are black and disabled rows are light gray,
	// and both icons use the same tint.
	val textColor = if (!item.isDisabled && isNetworkAvailable)
		colorResource(R.color.black)
	else
		colorResource(R.color.gray_light)

	Box(
		modifier = modifier
			.background(Color.Transparent)
			.padding(4.dp)
	) {
		// Because clickable comes before padding, the 20 dp by 16 dp padding is part of the touch
		// area.
		Row(
			modifier = modifier
				.fillMaxWidth()
				.background(Color.Transparent, RoundedCornerShape(12))
				.clickable(enabled = !isDisabled) { onItemClick(item) }
				.padding(horizontal = 20.dp, vertical = 16.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// leadingIcon holds a drawable resource id, and null means no icon. The box is 24 dp
			// with 4 dp inner padding, leaving a 16 dp glyph, plus a 16 dp gap before the title.
			item.leadingIcon?.let {
				Icon(
					painter = painterResource(id = it),
					contentDescription = "Icon",
					modifier = Modifier
						.padding(end = 16.dp)
						.size(24.dp)
						.padding(4.dp),
					tint = textColor
				)
			}

			// weight(1f) gives the title all the width the icons leave, which keeps the trailing
			// icon at the row's end. Long titles are cut to one line ending in an ellipsis.
			Text(
				text = item.title,
				modifier = Modifier.weight(1f),
				color = textColor,
				fontSize = 16.sp,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1
			)

			// Mirrors the leading icon, with its 16 dp gap placed on the start side.
			item.trailingIcon?.let {
				Icon(
					painter = painterResource(id = it),
					contentDescription = "Icon",
					modifier = Modifier
						.padding(start = 16.dp)
						.size(24.dp)
						.padding(4.dp),
					tint = textColor
				)
			}
		}
	}
}
