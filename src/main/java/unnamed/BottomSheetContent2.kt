/*
 * Lays out a bottom sheet's body as a full-width column, padded by the supplied window insets and
 * drawn through a graphics layer whose block is built from the given Animatable. When a drag
 * handle is supplied, it is centred in a Box whose semantics merge its children and whose
 * properties are built from the sheet state, the dismiss callback, the coroutine scope and three
 * localized labels. The caller's content follows below the handle. Both the layer block and the
 * semantics block sit in remember, so each is rebuilt only when one of its keys changes.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.R
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CoroutineScope

@Composable
fun BottomSheetContent2(
    contentWindowInsets: @Composable () -> WindowInsets,
    animationSpec: Animatable<Float, AnimationVector1D>,
    dragHandle: @Composable (() -> Unit)?,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    coroutineScope: CoroutineScope,
    content: @Composable (ColumnScope.() -> Unit)
) {
    // contentWindowInsets is called on every recomposition of this column. The layer block is
    // keyed only on animationSpec, so a new block is made only when a different Animatable
    // instance is passed.
    Column(
        Modifier.fillMaxWidth().windowInsetsPadding(contentWindowInsets())
            .graphicsLayer(remember(animationSpec) { SheetGraphicsLayerBlock(animationSpec) })
    ) {
        // With a null dragHandle, nothing is emitted here and the column holds only content.
        dragHandle?.let {
            // The labels come from material3 string resources, so they follow the current locale.
            // They also act as remember keys below, so a locale change rebuilds the semantics.
            val collapseActionLabel = stringResource(R.string.m3c_bottom_sheet_collapse_description)
            val dismissActionLabel = stringResource(R.string.m3c_bottom_sheet_dismiss_description)
            val expandActionLabel = stringResource(R.string.m3c_bottom_sheet_expand_description)
            Box(
                Modifier.align(Alignment.CenterHorizontally).semantics(
                    mergeDescendants = true,
                    properties = remember(
                        sheetState,
                        dismissActionLabel,
                        onDismissRequest,
                        expandActionLabel,
                        coroutineScope,
                        collapseActionLabel
                    ) {
                        // This block is rebuilt whenever any of the six keys changes. For example,
                        // a caller passing a fresh onDismissRequest lambda on each recomposition
                        // rebuilds it every time.
                        DragHandleSemanticsBlock(
                            sheetState,
                            dismissActionLabel,
                            expandActionLabel,
                            collapseActionLabel,
                            onDismissRequest,
                            coroutineScope
                        )
                    }
                )
            ) { it() }
        }
        // content runs in the column's scope after the handle, so it is laid out beneath it.
        content()
    }
}
