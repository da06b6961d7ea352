/*
 * Renders the critical skills bottom sheet as a Column. It creates or reuses one layout node, sets
 * it up, then emits a title bar and the critical skills modal as the node's children. The view
 * model supplies both the header text and the modal's data, and onClose is handed to the title
 * bar.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

class CriticalSkillsSheetContent(
    @JvmField val onClose: () -> Unit,
    @JvmField val talentProfileViewModel: SkillsDashboardViewModel
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {

        // When the changed flags pass this test and the composer reports that it may skip, nothing
        // is emitted again and the previous group is kept as it is.
        if ((changed and 17) == 16 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // Column layout node holding the title bar and the modal content
            val measurePolicy = ColumnMeasurePolicies.create(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0
            )

            val currentCompositeKeyHash = composer.compoundKeyHash
            val compositionLocalMap = composer.currentCompositionLocalMap

            val materialized = composer.materializeModifier(Modifier)

            val factory = LayoutNodeOps.constructor
            if (composer.applier == null) ComposeErrors.invalidApplier()

            // Everything emitted between here and endNode becomes a child of this node, so the
            // title bar and the modal must stay inside this pair.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }

            Updater<ComposeUiNode>(composer).set(measurePolicy, LayoutNodeOps.setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocalMap, LayoutNodeOps.setCompositionLocalMap)

            val setCompositeKeyHash = LayoutNodeOps.setCompositeKeyHash
            // The hash is pushed to the node only on first insertion or when it differs from the
            // remembered value, which avoids redundant updates on recomposition.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash)
                CompositeKeyUpdates.apply(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    setCompositeKeyHash
                )

            Updater<ComposeUiNode>(composer).set(materialized, LayoutNodeOps.setModifier)

            // The header text is looked up by its key on every recomposition that is not skipped.
            val title = talentProfileViewModel.getSanitizedLocalizedString(
                "EPM.TalentProfile.CriticalSkillsSection.CriticalSkillsModal.Header"
            )

            ComposablesKt.titleBar(
                null,
                onClose,
                null,
                title,
                composer,
                0
            )

            CriticalSkillsScreens.criticalSkillsModal(
                null,
                talentProfileViewModel,
                composer,
                0
            )

            composer.endNode()
        }
    }
}
