/*
 * Emits a single layout node that is clickable and aligns its children at top start. Inside it,
 * ActionBarContent.timeout draws the overlay and ActionBarContent.sheet draws the sheet itself.
 * Both take onDismiss, and the sheet also takes the animation, scope and onSettle callback.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.ComposableLambda

class SheetContentLambda2(
    val overlayColor: Long,
    val onDismiss: () -> Unit,
    val sheetState: SheetState,
    val animation: AnimationSpec<Float, FloatVector>,
    val scope: CoroutineScope,
    val onSettle: (Float) -> Unit,
    val modifier: Modifier,
    val maxWidth: Float,
    val shape: ShapeSpec,
    val containerColor: Long,
    val contentColor: Long,
    val elevation: Float,
    val handle: ComposableLambda,
    val insets: (Composer, Int) -> InsetsValue,
    val content: ComposableLambda,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The whole group is skipped only when the low two bits of changed equal 2 and the
        // composer allows skipping.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passing false and SheetSemanticsBlock to clickable gives the box its click handling
            // and its own semantics.
            val boxModifier = ClickableModifier.clickable(
                androidx.compose.ui.c.a(
                    androidx.compose.foundation.layout.f.c,
                    InspectorCallbacks.unitCallback,
                    PaddingModifierLambda(3)
                ),
                false,
                SheetSemanticsBlock.INSTANCE
            )
            val measurePolicy = BoxLayout.box(Alignment.TopStart, false)
            // The key hash and the composition locals are read before the node starts, so they
            // come from the enclosing group.
            val keyHash = composer.currentCompositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, boxModifier)
            val constructor = ComposeUiNode.Companion.constructor
            // A node can only be emitted while an applier is present
            if (composer.applier == null) {
                ComposerErrors.throwInvalid()
            }
            // A node is created only while inserting; on recomposition the existing node is
            // reused. endNode below must close it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Each setter runs only when its value differs from the one remembered.
            SnapshotValueHolder.updateIfChanged(composer, measurePolicy, ComposeUiNode.Companion.setMeasurePolicy)
            SnapshotValueHolder.updateIfChanged(composer, localMap, ComposeUiNode.Companion.setDensity)
            val setKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
            // The key hash is written on first insertion, or when the remembered hash differs from
            // the current one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            SnapshotValueHolder.updateIfChanged(composer, materialized, ComposeUiNode.Companion.setModifier)
            // Any sheet value other than Hidden counts as visible, which drives the overlay.
            val visible = sheetState.draggableState.currentValue != SheetValue.Hidden
            // The overlay is emitted before the sheet, so the sheet comes later in the box's
            // children.
            ActionBarContent.timeout(overlayColor, onDismiss, visible, composer, 0)
            ActionBarContent.sheet(
                animation,
                scope,
                onDismiss,
                onSettle,
                modifier,
                sheetState,
                maxWidth,
                shape,
                containerColor,
                contentColor,
                elevation,
                handle,
                insets,
                content,
                composer,
                70
            )
            composer.endNode()
        }
    }
}
