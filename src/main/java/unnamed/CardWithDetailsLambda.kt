/*
 * Emits a fixed skeleton card from four nested layout nodes holding placeholder boxes and spacers,
 * and it takes no data inputs. The outer column holds a spacer, a row, another spacer and a footer
 * row. The first row holds a weighted inner column with two placeholders, plus one placeholder
 * beside that column. The footer row holds two placeholders.
 */
package unnamed

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

object CardWithDetailsLambda : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when changed masked with 0x11 is 0x10 and the composer allows
        // skipping. For example, 0x10 may skip, while 0x11 or 0x00 always re-emits.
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
            val top = Arrangement.Top
            // Each node first gathers four values: its measure policy, the compound key hash, the
            // current local map and the materialized modifier. These are applied right after the
            // node is created or reused.
            val columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 48)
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
            // Four reusable nodes are opened in this lambda, and four endNode calls close them
            // innermost first. Every start must keep exactly one matching end.
            composer.startReusableNode()
            // During insertion, a new ComposeUiNode is built from Constructor. On recomposition,
            // the node already at this position is reused instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // These four setters are read once here and reused by all three nested nodes below.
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
            val largeSpacing = 16f
            // This Spacer, placed with f.e applied to the bare modifier and 16f, is the first
            // child of the outer column.
            Spacer.place(composer, androidx.compose.foundation.layout.f.e(modifier, largeSpacing))
            // This is the second child of the outer column: a row whose children run until the
            // endNode after the 72f side placeholder.
            val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, LayoutAlignment.Defaults.top, composer, 6)
            val rowKeyHash = composer.getCompoundKeyHash()
            val rowLocalMap = composer.getCurrentLocalMap()
            val rowMaterialized = androidx.compose.ui.c.c(composer, modifier)
            // Open the row node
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
            // The inner column takes the TopAppBarScope.weight result with 1.0f as its modifier,
            // while its sibling placeholder uses fixed values only.
            val weightedModifier = TopAppBarScope.weight(modifier, 1.0f)
            val innerColumnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
            val innerColumnKeyHash = composer.getCompoundKeyHash()
            val innerColumnLocalMap = composer.getCurrentLocalMap()
            val innerColumnMaterialized = androidx.compose.ui.c.c(composer, weightedModifier)
            // Open the weighted inner column node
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
            Updater<ComposeUiNode>(composer).set(innerColumnPolicy, measurePolicySetter)
            Updater<ComposeUiNode>(composer).set(innerColumnLocalMap, localMapSetter)
            if (composer.getInserting() || composer.rememberedValue() != innerColumnKeyHash) {
                Updater<ComposeUiNode>(composer).set(innerColumnKeyHash, keyHashSetter)
            }
            Updater<ComposeUiNode>(composer).set(innerColumnMaterialized, modifierSetter)
            val titleModifier = androidx.compose.foundation.layout.f.c(
                androidx.compose.foundation.layout.e.j(modifier, largeSpacing, 0.0f, largeSpacing, 0.0f, 10),
                1.0f
            )
            val lineHeight = 18f
            // The title and subtitle placeholders both pass lineHeight 18f and the placeholder
            // arguments 0.0f and 3. They differ only in that the title chain uses f.c with 1.0f,
            // while the subtitle uses f.q with shortWidth 72f.
            EmptyBox.render(
                SkeletonModifiers.placeholder(
                    androidx.compose.foundation.layout.f.e(titleModifier, lineHeight),
                    0.0f,
                    3
                ),
                composer,
                0
            )
            val mediumSpacing = 8f
            Spacer.place(composer, androidx.compose.foundation.layout.f.e(modifier, mediumSpacing))
            val subtitleModifier = androidx.compose.foundation.layout.e.j(
                modifier, largeSpacing, 0.0f, largeSpacing, 0.0f, 10
            )
            val shortWidth = 72f
            EmptyBox.render(
                SkeletonModifiers.placeholder(
                    androidx.compose.foundation.layout.f.e(
                        androidx.compose.foundation.layout.f.q(subtitleModifier, shortWidth),
                        lineHeight
                    ),
                    0.0f,
                    3
                ),
                composer,
                0
            )
            // This closes the weighted inner column, so the next placeholder becomes its sibling
            // inside the row rather than a third item under the title.
            composer.endNode()
            // In the side placeholder, shortWidth 72f is passed to both f.q and f.e, and
            // mediumSpacing 8f is passed to the e.j call.
            EmptyBox.render(
                SkeletonModifiers.placeholder(
                    androidx.compose.foundation.layout.f.e(
                        androidx.compose.foundation.layout.f.q(
                            androidx.compose.foundation.layout.e.j(modifier, mediumSpacing, 0.0f, mediumSpacing, 0.0f, 10),
                            shortWidth
                        ),
                        shortWidth
                    ),
                    0.0f,
                    3
                ),
                composer,
                0
            )
            // This closes the first row, so the spacer and footer that follow attach to the outer
            // column again.
            composer.endNode()
            Spacer.place(composer, androidx.compose.foundation.layout.f.e(modifier, largeSpacing))
            val footerModifier = androidx.compose.foundation.layout.f.c(
                androidx.compose.foundation.layout.e.j(modifier, largeSpacing, 0.0f, mediumSpacing, 0.0f, 10),
                1.0f
            )
            // With Arrangement.SpaceBetween, the first footer placeholder sits at the row's start
            // and the second at its end.
            val footerPolicy = RowLayout.measurePolicy(
                Arrangement.SpaceBetween, LayoutAlignment.Defaults.centerVertically, composer, 54
            )
            val footerKeyHash = composer.getCompoundKeyHash()
            val footerLocalMap = composer.getCurrentLocalMap()
            val footerMaterialized = androidx.compose.ui.c.c(composer, footerModifier)
            // Open the footer row node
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
            Updater<ComposeUiNode>(composer).set(footerPolicy, measurePolicySetter)
            Updater<ComposeUiNode>(composer).set(footerLocalMap, localMapSetter)
            if (composer.getInserting() || composer.rememberedValue() != footerKeyHash) {
                Updater<ComposeUiNode>(composer).set(footerKeyHash, keyHashSetter)
            }
            Updater<ComposeUiNode>(composer).set(footerMaterialized, modifierSetter)
            val chipWidth = 78f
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
            // The second footer box uses SkeletonModifiers.placeholderShape with true and
            // smallSpacing 4f instead of placeholder, over the f.q 78f and f.e 32f chain.
            EmptyBox.render(
                SkeletonModifiers.placeholderShape(
                    androidx.compose.foundation.layout.f.e(
                        androidx.compose.foundation.layout.f.q(modifier, chipWidth),
                        32f
                    ),
                    true,
                    smallSpacing
                ),
                composer,
                0
            )
            // This closes the footer row. The final endNode after it closes the outer column that
            // was opened first.
            composer.endNode()
            composer.endNode()
        }
    }
}
