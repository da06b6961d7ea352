/*
 * Emits one layout node with layout id "Container" and runs contentSlot as its child content. The
 * node's modifier draws through IndicatorDrawLambda, which reads valueState. Its measure policy
 * comes from BoxPolicies for the default alignment. The policy, composition locals, key hash and
 * modifier are all written through Updater between startReusableNode and endNode.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

class ContainerContentLambda(
    val valueState: StateHolder<PackedSize>,
    val contentBuilder: PaddingValues2?,
    val contentSlot: ComposableContent
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int): Unit {
        // When the two low bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped and the node is not re-emitted.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier: Modifier = Modifier.layoutId("Container")
            val defaultValue = ContentRenderer.defaultValue
            val drawModifier = androidx.compose.ui.draw.a.c(
                modifier,
                IndicatorDrawLambda(valueState::value, contentBuilder)
            )
            val policy = BoxPolicies.policyFor(ContentAlignment.Presets.DEFAULT, true)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, drawModifier)

            // Emits the container's layout node and its content
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposerChecks.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; otherwise the node already at this slot
            // is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node or when the remembered hash differs from
            // the current one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Content runs before endNode closes the node, so the nodes it emits become children
            // of this container.
            contentSlot.invoke(composer, 0)
            composer.endNode()
        }
    }
}
