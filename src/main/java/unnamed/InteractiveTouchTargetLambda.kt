/*
 * Draws a clickable surface and lays its content out in a top-start Box, writing out the
 * layout-node emission step by step. The modifier chain is built in order: minimum interactive
 * size, then the surface with shape, elevation-tinted color, border and pixel shadow, then click
 * handling with a ripple. A layout node is then created or reused, and its measure policy, locals,
 * key hash and modifier are set before the content runs.
 */
package unnamed

import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

class InteractiveTouchTargetLambda(
    private val modifier: Modifier,
    private val shape: ShapeSpec,
    private val color: Long,
    private val tonalElevation: Float,
    private val border: StrokeSpec,
    private val interactionSource: EventHandler,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val shadowElevation: Float,
    private val content: ContentLambda
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2, no input changed, so the whole group is
        // skipped if the composer allows it.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val sizedModifier = modifier.then(MinimumInteractiveModifier)
            val backgroundColor = SurfaceStyles.colorAtElevation(color, tonalElevation, composer)
            val density = composer.consume(CompositionLocals.density) as PixelDensity
            // Shadow elevation is converted to pixels using the density read from the composition
            // local.
            val shadowPx = density.toPx(shadowElevation)
            val surfaceModifier = SurfaceStyles.surface(sizedModifier, shape, backgroundColor, border, shadowPx)
            val indication = Ripples.rememberRipple(false, 0.0f, 0L, composer, 0, 7)
            val clickableModifier = androidx.compose.foundation.b.b(
                surfaceModifier, interactionSource, indication, enabled, null, onClick, 24
            )

            // Box layout emitted inline: top-start alignment, min constraints propagated to the content.
            val measurePolicy = BoxMeasurePolicies.create(LayoutAlignment.Defaults.topStart, true)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c.c(composer, clickableModifier)
            val constructor = ComposeUiNode.Constructor
            // Emitting a node requires an applier, so without one the error helper is called.
            if (composer.applier == null) {
                ComposerErrors.invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new node is built from the constructor; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only when inserting or when it differs from the remembered
            // value, which avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // The content is emitted between starting the node and endNode, so it becomes the
            // Box's children.
            content.invoke(composer, 0)
            composer.endNode()
        }
    }
}
