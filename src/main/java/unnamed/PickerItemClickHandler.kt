/*
 * On a click, it launches the hiding of the bottom sheet in the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PickerItemClickHandler(
	private val scope: CoroutineScope,
	private val sheetState: ModalBottomSheetState,
	private val onItemClick: (GenericBottomSheetListCompose) -> Unit,
	private val selectedFilter: MutableState<GenericBottomSheetListCompose?>
) : Function1<GenericBottomSheetListCompose, Unit> {

	override fun invoke(clickedItem: GenericBottomSheetListCompose) {
		val sheetState = sheetState
		val job = scope.launch {
			sheetState.hide()
		}
		// When that job ends, even when it is cancelled, PickerOptionHandler gets the clicked
		// item, the callback, the sheet and the filter holder.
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
