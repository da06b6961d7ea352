/*
 * Composable body that emits one row layout node. The modifier is made selectable from checked,
 * indication, enabled, a role and onClick, then passed through further modifier helpers. The row
 * measures its children from the start and centres them vertically. The content lambda is composed
 * inside the node before it is closed.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.internal.ComposableLambda

class SelectableRowContent2(
    val modifier: Modifier,
    val checked: Boolean,
    val indication: SelectionIndication,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val content: ComposableLambda
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        // For example, changed = 6 gives 6 and 3 = 2, so the group is skipped.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val role = ControlType(4)
            val semanticModifier = androidx.compose.foundation.layout.f.c(
                androidx.compose.foundation.selection.a.a(modifier, checked, null, indication, enabled, role, onClick),
                1.0f
            )
            val verticalAlignment = Alignment.CenterVertically
            val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 54)
            val keyHash = composer.currentCompositeKeyHash()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = androidx.compose.ui.c.c(composer, semanticModifier)
            val factory = ComposeNodes.Companion.constructor
            // Emitting a node needs an applier; without one, invalidApplier reports the error
            // before the throw.
            if (composer.applier() == null) {
                ComposerErrors.invalidApplier()
                throw NullPointerException()
            }
            // Emits the row node and applies its policy, locals, key hash and modifier
            composer.startReusableNode()
            // A new node is built from the factory only while inserting; on recomposition the
            // existing node is reused.
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeNodes.Companion.setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeNodes.Companion.setResolvedCompositionLocals)
            val setKeyHash = ComposeNodes.Companion.setCompositeKeyHash
            // The key hash is re-applied only on insert or when it differs from the remembered
            // one, which avoids redundant setter calls.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeNodes.Companion.setModifier)
            content.invoke(AdapterEntry, composer, 6)
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endNode()
        }
    }
}
