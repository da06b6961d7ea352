package unnamed

import androidx.compose.ui.Modifier
import com.zalnovik.learning.R

class ItemCardContent(
    private val itemModel: ItemModel,
    private val actions: ItemActions,
    private  val expanded: MutableValue<Boolean>
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping.
        if ((changed and 0b11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val measurePolicy = ColumnLayouts.measurePolicy(
                Arrangements.top,
                Alignments.Companion.start,
                composer,
                0,
            )
            val compositeKeyHash = composer.getCompoundKeyHash()
            val locals = composer.getCurrentLocals()
            val materialized = androidx.compose.ui.c.c(composer, modifier)
            val factory = UiNode.Companion.Constructor
            // Fails before any node work if the composer has no applier.
            if (composer.getApplier() == null) {
                ApplierChecks.invalidApplier()
            }
            composer.startReusableNode()
            // Creates the column node on first composition and reuses it on later ones.
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // These setters must run after the node is created or reused and before endNode.
            NodeUpdater.set(composer, measurePolicy, UiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNode.Companion.SetResolvedLocals)
            val setKeyHash = UiNode.Companion.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.isInserting() || composer.rememberedValue() != compositeKeyHash) {
                NodeKeys.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNode.Companion.SetModifier)
            val rowModifier = androidx.compose.foundation.layout.f.c(modifier, 1.0f)
            ItemRows.itemRow(
                ComposableLambdas.rememberLambda(1023515476, ContentTopBar(itemModel), composer),
                rowModifier,
                ComposableLambdas.rememberLambda(79520658, ContentFilterDropdown(actions), composer),
                ComposableLambdas.rememberLambda(229384457, ContentFilterMenu(expanded), composer),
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
                ColorResources.colorOf(composer, R.color.color_notification_item_border),
                composer,
                48,
                1,
            )
            // Closes the node opened by startReusableNode; the row and divider above are emitted
            // inside it.
            composer.endNode()
        }
    }
}
