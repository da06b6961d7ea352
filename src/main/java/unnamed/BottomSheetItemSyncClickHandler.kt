/*
 * Handles a bottom-sheet item click by launching the repository's sync in the given scope. When
 * that job finishes in any way, it runs an UnfollowErrorHandler built from the item, both states
 * and the repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetItemSyncClickHandler(
  val scope: CoroutineScope,
  val viewModel: ScreenSyncRepository,
  val onSelect: androidx.compose.runtime.MutableState<Boolean>,
  val onDismiss: androidx.compose.runtime.MutableState<Boolean>
) : Function1<GenericBottomSheetListCompose, Unit> {
  override operator fun invoke(clickedItem: GenericBottomSheetListCompose) {
    scope.launch {
      viewModel.sync()
    }.invokeOnCompletion(UnfollowErrorHandler(clickedItem, onSelect, viewModel, onDismiss))
  }
}
