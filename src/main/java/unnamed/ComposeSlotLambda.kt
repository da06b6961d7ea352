/*
 * Emits a row layout node whose children start at the leading edge and are centred vertically,
 * then composes the held content inside it. Each run builds a measure policy and a materialized
 * modifier, creates or reuses the node, and writes the policy, composition locals, key hash and
 * modifier onto it. It then runs the content and closes the node. An unchanged, skipping
 * composition bypasses all of it.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

class ComposeSlotLambda(
    @JvmField val content: SlotContent,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and the composer reports that it may
        // skip.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Inlined row layout: start arrangement, children centred vertically
            val arrangement = LayoutArrangement.start
            val alignment = ItemAlignment.Companion.centerVertically
            val modifier = Modifier
            val measurePolicy = RowLayout.rowMeasurePolicy(arrangement, alignment, composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, modifier)
            val factory = UiNodeOps.Companion.constructor
            if (composer.applier == null) {
                ComposeChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, UiNodeOps.Companion.setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, UiNodeOps.Companion.setCompositionLocalMap)
            val setKeyHash = UiNodeOps.Companion.setCompositeKeyHash
            // The key hash is written on insertion or when it differs from the remembered one, so
            // an unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, UiNodeOps.Companion.setModifier)
            content.invoke(RowContentScope.INSTANCE, composer, 6)
            composer.endNode()
        }
    }
}
