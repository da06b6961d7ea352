/*
 * Composable lambda that emits one layout node. The node's modifier carries a graphics layer
 * driven by stateHolder, and its measure policy is top-start box layout. PagedContentLayout
 * renders the given content inside the node. Node creation or reuse and the setters for measure
 * policy, locals, key hash and modifier run in the order the composer's node slots expect, closed
 * by endNode.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

class PagedContentLambda(
    private val stateHolder: ContentState.StateHolder,
    private val lazyItemId: Long,
    private val state: ComposeIconSet,
    private val content: (Composer, Int) -> Unit
) : (Modifier, Composer, Int) -> Unit {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller left the modifier bits (mask 6) unset, the composer compares the modifier
        // itself: 4 marks it changed, 2 unchanged.
        if (changed and 6 == 0) {
            dirty = changed or (if (composer.changed(modifier)) 4 else 2)
        }
        // Skipping needs exactly 18 under mask 0x13. An unchanged modifier contributes only 2, so
        // the caller must also have set 16 and left bit 1 clear.
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val stateHolder = stateHolder
            val holderChanged = composer.changed(stateHolder)
            var layerBlock = composer.rememberedValue()
            // The layer block is rebuilt only when stateHolder changed or nothing was remembered
            // yet, so the graphics layer keeps its identity across recompositions.
            if (holderChanged || layerBlock === Composer.Empty) {
                layerBlock = StateLayerBlock(stateHolder)
                composer.updateRememberedValue(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val layeredModifier = modifier.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
            val measurePolicy = BoxPolicies.measurePolicy(BoxAlignment.TopStart, false)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, layeredModifier)
            val factory = LayoutNodeOps.Constructor
            if (composer.applier == null) {
                ComposeChecks.invalidApplier()
            }
            composer.startReusableNode()
            // Inserting creates a new node from the factory; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, LayoutNodeOps.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, LayoutNodeOps.SetLocals)
            val setKeyHash = LayoutNodeOps.SetKeyHash
            // The key hash reaches the node only on insert or when it differs from the remembered
            // one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, LayoutNodeOps.SetModifier)
            // Content rendered between node start and endNode becomes the children of this node.
            PagedContentLayout.render(lazyItemId, state, content, composer, 0)
            composer.endNode()
        }
    }
}
