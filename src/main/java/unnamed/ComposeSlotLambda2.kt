/*
 * Emits one node group that wraps the given composable content. It builds a modifier, a top-start
 * non-propagating Box measure policy and the composer's scope and materialized modifier, writes
 * them into the node, then calls the content with flags 0. It skips the whole body when the
 * composer allows it.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.ComposableLambda

class ComposeSlotLambda2(private val content: ComposableLambda) :
    Function2<MutableSession, Int, Unit> {
    override fun invoke(composer: MutableSession, flags: Int) {
        // The body is skipped only when the low two bits of flags equal 2 and isActive is true.
        // For example, flags 2 with an active composer skips, while flags 3 always runs the body.
        if (flags and 3 != 2 || !composer.isActive) {
            val modifier = androidx.compose.foundation.layout.f.c(Modifier, 1f)
            val measurePolicy = BoxLayout.createMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.size
            val locals = composer.scope
            val materialized = androidx.compose.ui.c.c(composer, modifier)
            val factory: Applier = ComposeUiNode.Companion.defaultProvider
            // A missing adapter is reported, but execution continues into the emission steps
            // below.
            if (composer.adapter == null) {
                ComposerErrors.reportMissingAdapter()
            }
            composer.clearAll()
            // An empty composer posts the node factory; a non-empty one has dispose called
            // instead.
            if (composer.isEmpty) {
                composer.postAction(factory)
            } else {
                composer.dispose()
            }
            SnapshotValueHolder.updateIfChanged(composer, measurePolicy, ComposeUiNode.Companion.handlerAction)
            SnapshotValueHolder.updateIfChanged(composer, locals, ComposeUiNode.Companion.modifierAction)
            val setKeyHash = ComposeUiNode.Companion.classCheckAction
            // The key hash is rewritten when the composer is empty or its current value differs
            // from the size captured above.
            if (composer.isEmpty || composer.current != keyHash) {
                ComposeRecomposer.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }

            val subcomposeSlot = ComposeUiNode.Companion.guiCallAction
            SnapshotValueHolder.updateIfChanged(composer, materialized, subcomposeSlot)

            val integer = 0
            content.invoke(composer, integer)
            composer.stop()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
