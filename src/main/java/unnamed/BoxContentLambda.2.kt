package unnamed

import kotlin.jvm.internal.Lambda

class BoxContentLambda(
    val paddingValues: PaddingValues,
    val content: Function3<ButtonScope, UiComposer, Int, Unit>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        // Bit 0 clear with bit 1 set means the caller reported no change, so the row is skipped
        // while the composer allows skipping.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.e.e(
                androidx.compose.foundation.layout.f.a(
                    androidx.compose.ui.d.a.a,
                    ButtonSizeDefaults.minWidth,
                    ButtonSizeDefaults.minHeight
                ),
                paddingValues
            )
            val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangement.rowDefault, Alignments.rowAlignment, composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, modifier)
            val factory = UiNode.nodeFactory
            // A missing applier is reported and then aborts, before any node is started.
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; otherwise the existing node is reused in
            // place.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNode.setResolvedCompositionLocals)
            val setKeyHash = UiNode.setCompositeKeyHash
            // The key hash is written only on insert or when the remembered value differs, which
            // avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeKeyHash.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNode.setModifier)
            // Content runs between startReusableNode and endNode, so its children attach to this
            // row.
            content.invoke(ButtonScopeInstance.INSTANCE, composer, 6)
            composer.endNode()
        }
        return Unit
    }
}
