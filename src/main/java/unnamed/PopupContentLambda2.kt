/*
 * Composable body for a popup's content. It emits one layout node whose modifier adds popup
 * semantics, reports size changes to popupLayout, and hides the node until the popup's position
 * can be calculated. The content lambda is then composed inside that node.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.materialize
import androidx.compose.ui.window.PopupLayout
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

class PopupContentLambda2(
    @JvmField val popupLayout: PopupLayout,
    @JvmField val content: ValueState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed are 0b10 and the composer is
        // skipping. Any other changed value composes the node again.
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val semanticsModifier = SemanticsModifiers.semantics(Modifier, false, PopupSemanticsProperties.INSTANCE)
            // The size listener is remembered. It is rebuilt only when popupLayout differs from
            // the last composition or nothing has been remembered yet, so recompositions with the
            // same layout keep one listener.
            val layoutChanged = composer.changed(popupLayout)
            var sizeListener = composer.rememberedValue()
            if (layoutChanged || sizeListener === Composer.Companion.Empty) {
                sizeListener = PopupSizeListener(popupLayout)
                composer.updateRememberedValue(sizeListener)
            }
            @Suppress("UNCHECKED_CAST")
            val sizedModifier = semanticsModifier.onSizeChanged(sizeListener as (Any?) -> Unit)
            // The popup stays invisible until its position can be calculated.
            val alpha = if (popupLayout.canCalculatePosition) 1.0f else 0.0f
            // Alpha is either 1 or 0, so graphicsLayer is added only while the popup is hidden,
            // and the plain chain is used once it is visible.
            val alphaModifier =
                if (alpha != 1.0f) sizedModifier.graphicsLayer(alpha = alpha, clip = true) else sizedModifier
            // The content state is wrapped in a remembered composable that is invoked inside the
            // node further down.
            val stackContent =
                ComposableContents.rememberContent(606497925, PopupCurrentContent(content), composer)
            val measurePolicy = PopupStackMeasurePolicy.INSTANCE
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(alphaModifier)
            val factory = ComposeUiNode.Companion.Constructor
            // With no applier no node can be emitted, so the invalid state is reported and a
            // NullPointerException is thrown.
            if (composer.applier == null) {
                ComposeRuntimeErrors.invalidApplier()
                throw NullPointerException()
            }
            // The node is created while inserting and reused otherwise. Its measure policy,
            // composition locals, key hash and modifier are set before the children run, and
            // endNode must pair with this start.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposerNodeUpdates.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.Companion.SetModifier)
            // The children are composed after the node's properties are set, so they are placed
            // under this node.
            stackContent.invoke(composer, 6)
            composer.endNode()
        }
    }
}
