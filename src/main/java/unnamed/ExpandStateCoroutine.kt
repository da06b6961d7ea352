/*
 * Animates the anchored drag state to Expanded, starting from the drag's current velocity.
 */
package unnamed

import androidx.compose.material3.internal.animateTo

class ExpandStateCoroutine(private val viewModel: ScreenSyncRepository) {
    suspend fun expand() {
        val sheetState = SheetValue.Expanded
        viewModel.anchoredDragState.animateTo(sheetState, viewModel.anchoredDragState.velocity.current())
    }
}
