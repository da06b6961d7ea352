/*
 * Emits a fixed skeleton card, with no data inputs, from one outer column node. The column holds
 * an image placeholder, a spacer, a row node of two equal placeholders, and then alternating
 * spacers and placeholders ending in a placeholderShape box. Both nodes follow the same sequence:
 * gather the measure policy, key hash, local map and modifier; check the applier; start a reusable
 * node and create or reuse it; apply the four values; emit the children; then call endNode.
 */
package unnamed

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

object CardWithTitleLambda : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when changed masked with 0x11 equals 0x10 and the composer can
        // skip. For example, 0x10 may skip, while 0x11 always runs the body.
        if ((changed and 0x11) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.Companion
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.f.c
            val smallSpacing = 4f
            val columnModifier = androidx.compose.foundation.layout.e.j(
                fillMaxWidth, smallSpacing, smallSpacing, smallSpacing, 0.0f, 8
            )
            val start = LayoutAlignment.Defaults.start
            val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, start, composer, 48)
            val columnKeyHash = composer.getCompoundKeyHash()
            val columnLocalMap = composer.getCurrentLocalMap()
            val columnMaterialized = androidx.compose.ui.c.c(composer, columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Open the outer column node
            if (composer.getApplier() == null) {
                // With no applier, nodes cannot be attached. invalidApplier is called and a
                // NullPointerException is thrown, so nothing past this point runs.
                ComposerChecks.invalidApplier()
                throw NullPointerException()
            }
            // Two reusable nodes are opened here, this column and the row below. They are matched
            // by the endNode after the chips and the endNode at the very end.
            composer.startReusableNode()
            // During insertion, a new ComposeUiNode is built from Constructor. On recomposition,
            // the existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // These setters are read once and reused for the row node below.
            val measurePolicySetter = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, measurePolicySetter)
            val localMapSetter = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocalMap, localMapSetter)
            val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed only while inserting or when the composer's remembered value
            // differs from the current compound key hash.
            if (composer.getInserting() || composer.rememberedValue() != columnKeyHash) {
                Updater<ComposeUiNode>(composer).set(columnKeyHash, keyHashSetter)
            }
            val modifierSetter = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnMaterialized, modifierSetter)
            val imageModifier = androidx.compose.foundation.layout.f.e(
                androidx.compose.foundation.layout.f.c(modifier, 1.0f),
                176f
            )
            val imageColor = Colors.fromArgb(4294309365L)
            // cornerRadius 12f feeds both RoundedShapes.of and the placeholder call. Changing one
            // without the other makes the shape given to a.b disagree with the radius argument of
            // placeholder.
            val cornerRadius = 12f
            EmptyBox.render(
                androidx.compose.foundation.layout.e.f(
                    SkeletonModifiers.placeholder(
                        androidx.compose.foundation.a.b(imageModifier, imageColor, RoundedShapes.of(cornerRadius)),
                        cornerRadius,
                        1
                    ),
                    smallSpacing
                ),
                composer,
                0
            )
            val largeSpacing = 16f
            Spacer.place(composer, androidx.compose.foundation.layout.f.e(modifier, largeSpacing))
            // Arrangement.spacedBy(8.dp) puts 8 dp between the two chip placeholders, with no gap
            // before the first or after the last.
            val rowArrangement = Arrangement.spacedBy(8.dp)
            val rowBase = androidx.compose.foundation.layout.f.c(modifier, 1.0f)
            val noPadding = 0f
            val rowModifier = androidx.compose.foundation.layout.e.i(
                rowBase, largeSpacing, noPadding, largeSpacing, noPadding
            )
            val rowPolicy = RowLayout.measurePolicy(rowArrangement, LayoutAlignment.Defaults.top, composer, 6)
            val rowKeyHash = composer.getCompoundKeyHash()
            val rowLocalMap = composer.getCurrentLocalMap()
            val rowMaterialized = androidx.compose.ui.c.c(composer, rowModifier)
            // Open the inner row node
            if (composer.getApplier() == null) {
                ComposerChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, measurePolicySetter)
            Updater<ComposeUiNode>(composer).set(rowLocalMap, localMapSetter)
            if (composer.getInserting() || composer.rememberedValue() != rowKeyHash) {
                Updater<ComposeUiNode>(composer).set(rowKeyHash, keyHashSetter)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, modifierSetter)
            val chipWidth = 78f
            val chipModifier = androidx.compose.foundation.layout.f.q(modifier, chipWidth)
            val lineHeight = 18f
            // Both chip placeholders use chipWidth 78f, lineHeight 18f and the placeholder
            // arguments 0.0f and 3. The first reuses chipModifier, while the second rebuilds the
            // same chain.
            EmptyBox.render(
                SkeletonModifiers.placeholder(
                    androidx.compose.foundation.layout.f.e(chipModifier, lineHeight),
                    0.0f,
                    3
                ),
                composer,
                0
            )
            EmptyBox.render(
                SkeletonModifiers.placeholder(
                    androidx.compose.foundation.layout.f.e(
                        androidx.compose.foundation.layout.f.q(modifier, chipWidth),
                        lineHeight
                    ),
                    0.0f,
                    3
                ),
                composer,
                0
            )
            // This closes the row, so the following spacers and placeholders become children of
            // the outer column again.
            composer.endNode()
            // The two smallSpacing spacers surround the full-width and 72f placeholders, and a
            // largeSpacing spacer comes before the final box.
            Spacer.place(composer, androidx.compose.foundation.layout.f.e(modifier, smallSpacing))
            // Both line placeholders share the e.j arguments 16f, 0.0f, 16f, 0.0f and 10, as well
            // as lineHeight 18f. They differ only in f.c with 1.0f versus f.q with 72f.
            EmptyBox.render(
                SkeletonModifiers.placeholder(
                    androidx.compose.foundation.layout.f.e(
                        androidx.compose.foundation.layout.f.c(
                            androidx.compose.foundation.layout.e.j(modifier, largeSpacing, 0.0f, largeSpacing, 0.0f, 10),
                            1.0f
                        ),
                        lineHeight
                    ),
                    0.0f,
                    3
                ),
                composer,
                0
            )
            Spacer.place(composer, androidx.compose.foundation.layout.f.e(modifier, smallSpacing))
            EmptyBox.render(
                SkeletonModifiers.placeholder(
                    androidx.compose.foundation.layout.f.e(
                        androidx.compose.foundation.layout.f.q(
                            androidx.compose.foundation.layout.e.j(modifier, largeSpacing, 0.0f, largeSpacing, 0.0f, 10),
                            72f
                        ),
                        lineHeight
                    ),
                    0.0f,
                    3
                ),
                composer,
                0
            )
            Spacer.place(composer, androidx.compose.foundation.layout.f.e(modifier, largeSpacing))
            // The final box uses placeholderShape with true and smallSpacing 4f, like the footer
            // in CardWithDetailsLambda, but its f.e value is 36f.
            EmptyBox.render(
                SkeletonModifiers.placeholderShape(
                    androidx.compose.foundation.layout.f.e(
                        androidx.compose.foundation.layout.f.c(
                            androidx.compose.foundation.layout.e.j(modifier, largeSpacing, 0.0f, largeSpacing, 0.0f, 10),
                            1.0f
                        ),
                        36f
                    ),
                    true,
                    smallSpacing
                ),
                composer,
                0
            )
            // This closes the outer column. It must stay last so that every child above remains
            // inside it.
            composer.endNode()
        }
    }
}
