package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposeSlotLambda(
    @JvmField val content: SlotContent,
) : Lambda<Unit>(2), Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changed: Int) {
        // The low two bits equal to 2 mean no inputs changed. If the composer is also skipping,
        // the whole row is skipped.
        if ((changed and 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Inlined row layout: start arrangement, children centred vertically
            val arrangement = LayoutArrangement.start
            val alignment = ItemAlignment.Companion.centerVertically
            val modifier = Modifier
            val measurePolicy = RowLayout.rowMeasurePolicy(arrangement, alignment, composer, 54)
            val keyHash = composer.getCompoundKeyHash()
            val localMap = composer.getCurrentCompositionLocalMap()
            val materialized = androidx.compose.ui.c.c(composer, modifier)
            val factory = UiNodeOps.Companion.constructor
            // A node can't be created without an applier, so this reports and throws.
            if (composer.getApplier() == null) {
                ComposeChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // When inserting, a new node is built. Otherwise the existing node at this position is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodeOps.Companion.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNodeOps.Companion.setCompositionLocalMap)
            val setKeyHash = UiNodeOps.Companion.setCompositeKeyHash
            // The key hash is written only for a new node or when it differs from the remembered
            // value.
            if (composer.getInserting() || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNodeOps.Companion.setModifier)
            content.invoke(RowContentScope.INSTANCE, composer, 6)
            composer.endNode()
        }
    }
}
