package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

class ContainerContentLambda(
    val valueState: StateHolder<PackedSize>,
    val contentBuilder: PaddingValues2?,
    val contentSlot: ComposableContent
) : Function2<UiComposer, Int, Unit> {

    override operator fun invoke(composer: UiComposer, changed: Int): Unit {
        // Skips only when the low two bits equal 2 and the composer allows skipping.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier: Modifier = Modifier.layoutId("Container")
            val defaultValue = ContentRenderer.defaultValue
            val drawModifier = androidx.compose.ui.draw.a.c(
                modifier,
                IndicatorDrawLambda(valueState::value, contentBuilder)
            )
            val policy = BoxPolicies.policyFor(ContentAlignment.Presets.DEFAULT, true)
            val keyHash = composer.currentKeyHash()
            val locals = composer.currentLocals()
            val materialized = androidx.compose.ui.c.c(composer, drawModifier)

            // Emits the container's layout node and its content
            val factory = UiNode.nodeFactory
            // Fails at once when the composer has no applier.
            if (composer.applier() == null) {
                ComposerChecks.invalidApplier()
            }
            // A node is created only while inserting; otherwise the existing node is reused.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, policy, UiNode.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNode.setLocals)
            val setKeyHash = UiNode.setKeyHash
            // The key hash is written on insert or when it differs from the remembered value.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                CompositeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNode.setModifier)
            // Content runs before endNode, so what it emits becomes this node's children.
            contentSlot.invoke(composer, 0)
            composer.endNode()
        }
    }
}
