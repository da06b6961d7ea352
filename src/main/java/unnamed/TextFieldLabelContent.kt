/*
 * Composable body for a text field's label area. It builds a root layout node with a minimum
 * height and padding. Inside it sits an optional box tagged leadingIcon, which shows the icon with
 * leadingIconTint as content color, followed by a row tagged label that holds labelContent. Each
 * child node is opened and closed inside the root, and the root is ended last.
 */
package unnamed

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.withLabelPlacement
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

class TextFieldLabelContent(
    @JvmField val paddingVertical: Float,
    @JvmField val contentPadding: ContentPaddingValues,
    @JvmField val leadingIcon: ComposableContent?,
    @JvmField val leadingIconTint: Long,
    @JvmField val labelContent: ComposableContent,
    unusedColor: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed are 0b10 and the composer is
        // skipping. Any other value rebuilds the nodes.
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Root node holding the optional leading icon and the label row.
            val modifier = Modifier.defaultMinSize(minHeight = paddingVertical.dp).padding(contentPadding)
            val measurePolicy = TextFieldLabelMeasurePolicy.INSTANCE
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // paddingVertical is used as the minimum height in dp, not as padding, and
            // contentPadding is applied inside that minimum. For example, 56f gives a root at
            // least 56.dp tall, padding included.
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Companion.Constructor
            // With no applier no node can be emitted, so the invalid state is reported and a
            // NullPointerException is thrown.
            if (composer.applier == null) {
                ComposeRuntimeErrors.invalidApplier()
                throw NullPointerException()
            }
            // Opens the root node, creating it while inserting and reusing the existing one
            // otherwise. It stays open until the final endNode, so the icon and label nodes become
            // its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The setter keys read here are reused for the icon and label nodes below, so all
            // three nodes are updated the same way.
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposerNodeUpdates.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            // The optional icon sits in its own replaceable group, so the slots that follow keep
            // their positions whether or not the icon is emitted.
            composer.startReplaceableGroup(-1293169671)
            val iconAlignment = Alignment.Center
            val icon = leadingIcon
            // Without a leadingIcon no icon node is emitted, and the label row is the root's only
            // child.
            if (icon != null) {
                val iconModifier = Modifier.layoutId("leadingIcon")
                // The icon node uses a box measure policy that centers its content.
                val iconMeasurePolicy = BoxMeasurePolicies.maybeCachedBoxMeasurePolicy(iconAlignment, false)
                val iconKeyHash = composer.compoundKeyHash
                val iconLocalMap = composer.currentCompositionLocalMap
                val iconMaterialized = composer.materialize(iconModifier)
                if (composer.applier == null) {
                    ComposeRuntimeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The icon node gets the same property updates as the root, in the same order:
                // measure policy, locals, key hash, then modifier.
                Updater<ComposeUiNode>(composer).set(iconMeasurePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(iconLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
                    ComposerNodeUpdates.applyCompositeKeyHash(iconKeyHash, composer, iconKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(iconMaterialized, setModifier)
                if (icon != null) {
                    composer.startReplaceableGroup(832788565)
                    // The icon is drawn with the tint provided as content color.
                    CompositionLocalProviders.provide(
                        ContentColors.localContentColor.provides(ColorValue(leadingIconTint)),
                        icon,
                        composer,
                        8,
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(833040347)
                    composer.endReplaceableGroup()
                }
                // Ends the icon node before its group closes, so the label node that follows is a
                // sibling of the icon and not a child of it.
                composer.endNode()
            }
            composer.endReplaceableGroup()
            // The label node is tagged label and carries the withLabelPlacement modifier.
            val labelModifier = Modifier.layoutId("label").withLabelPlacement(LabelPlacement.INSTANCE)
            // The label row lays its children out from the start and centers them vertically.
            val rowMeasurePolicy =
                RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 54)
            val labelKeyHash = composer.compoundKeyHash
            val labelLocalMap = composer.currentCompositionLocalMap
            val labelMaterialized = composer.materialize(labelModifier)
            if (composer.applier == null) {
                ComposeRuntimeErrors.invalidApplier()
                throw NullPointerException()
            }
            // Opens the label row node the same way as the root, creating it when inserting and
            // reusing it otherwise.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(labelLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != labelKeyHash) {
                ComposerNodeUpdates.applyCompositeKeyHash(labelKeyHash, composer, labelKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(labelMaterialized, setModifier)
            // labelContent is composed inside the row node, after the row's properties are set.
            labelContent.invoke(composer, 0)
            composer.endNode()
            composer.startReplaceableGroup(-1293135324)
            composer.endReplaceableGroup()
            // Closes the root node opened before the icon group. Every startReusableNode here must
            // stay matched by one endNode, or the node tree becomes unbalanced.
            composer.endNode()
        }
    }
}
