/*
 * Supplies the body of a composable lambda that takes a composer and changed flags. It builds a
 * surface modifier with a minimum interactive size, an elevation-adjusted color and a shape, then
 * makes it selectable with a ripple, the checked state, enabled and onClick. It then emits one
 * layout node with a top-start box measure policy and invokes content inside that node, so
 * content's children attach to it. The node steps run in a fixed order: start the node, create or
 * reuse it, set the policy, the locals, the key hash and the modifier, compose content, then end
 * the node.
 */
package unnamed

import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda

class SelectableRowContent(
    @JvmField val modifier: Modifier,
    @JvmField val colors: SurfaceShape,
    @JvmField val colorValue: Long,
    @JvmField val elevation: Float,
    @JvmField val shape: BorderSpec,
    @JvmField val checked: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val minSize: Float,
    @JvmField val content: ComposableLambda
) : (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        // The low two bits of changed equal 2 only when nothing changed; the body is skipped only
        // then and only while the composer is skipping.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val interactiveDefault = InteractiveDefaults.DEFAULT
            val interactiveModifier = modifier.then(MinimumInteractiveModifier)
            val surfaceColor = SurfaceModifiers.surfaceColorAtElevation(colorValue, elevation, composer)
            val density = composer.consume(UiLocals.density) as DensityScope
            // minSize is converted to pixels with the current density before going into the
            // surface modifier.
            val shadowPx = density.toPx(minSize)
            val surfaceModifier = SurfaceModifiers.surface(interactiveModifier, colors, surfaceColor, shape, shadowPx)
            val indication = Ripples.rememberRipple(false, 0.0f, 0L, composer, 0, 7)
            // The selectable modifier uses checked as its selected state and the remembered ripple
            // as its indication. The two null arguments leave those choices to the selection code.
            val selectableModifier = androidx.compose.foundation.selection.a.a(
                surfaceModifier,
                checked,
                null,
                indication,
                enabled,
                null,
                onClick
            )
            val measurePolicy = BoxMeasurePolicies.create(Alignment.TopStart, true)
            val compositeKeyHash = composer.compositeKeyHash()
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, selectableModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // A missing applier is reported through invalidApplier, and the following throw ends
            // composition here.
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // Emits the layout node that hosts the content
            composer.startReusableNode()
            // A new node is created while inserting; otherwise the node from the last composition
            // is reused.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged reused node skips that update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // content is called with changed 0 between the node's start and end, so what it emits
            // becomes the node's children.
            content.invoke(composer, 0)
            composer.endNode()
        }
    }
}
