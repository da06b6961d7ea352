/*
 * Composable body of an item card: a top- and start-aligned column emitting one layout node. The
 * node holds a full-width row built from the item's top bar, a filter dropdown and a filter menu
 * driven by the expanded flag, followed by a divider in the notification border color. The node is
 * created or reused first. Its measure policy, composition locals, key hash and modifier are
 * applied before the children run, and endNode closes it.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.zalnovik.learning.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

class ItemCardContent(
    private val itemModel: ItemModel,
    private val actions: ItemActions,
    private  val expanded: MutableValue<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped and nothing is re-emitted.
        if ((changed and 0b11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val measurePolicy = ColumnLayouts.measurePolicy(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0,
            )
            val compositeKeyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ApplierChecks.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                // A new node is built only while inserting; on recomposition the existing node is
                // reused.
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeKeys.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val rowModifier = androidx.compose.foundation.layout.f.c(modifier, 1.0f)
            ItemRows.itemRow(
                composableLambda(composer, 1023515476, true, ContentTopBar(itemModel)),
                rowModifier,
                composableLambda(composer, 79520658, true, ContentFilterDropdown(actions)),
                composableLambda(composer, 229384457, true, ContentFilterMenu(expanded)),
                0.0f,
                null,
                null,
                composer,
                3510,
                240,
            )
            Dividers.divider(
                null,
                1,
                colorResource(R.color.color_notification_item_border),
                composer,
                48,
                1,
            )
            composer.endNode()
        }
    }
}
