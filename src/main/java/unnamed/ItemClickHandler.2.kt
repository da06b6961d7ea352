package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemClickHandler(
	private val scope: CoroutineScope,
	private val sheetState: ModalBottomSheetState,
	private val onItemClick: (GenericBottomSheetListItem) -> Unit,
	private val selectedFilter: MutableState<GenericBottomSheetListItem?>
) : Function1<GenericBottomSheetListItem, Unit> {

	override fun invoke(clickedItem: GenericBottomSheetListItem) {
		val sheetState = sheetState
		val job = scope.launch {
			sheetState.hide()
		}
		// The picker handler runs only once the hide job ends, whether it completed or was
		// cancelled.
		job.invokeOnCompletion(
			PickerOptionHandler(
				clickedItem,
				onItemClick,
				sheetState,
				selectedFilter
			)
		)
	}
}
