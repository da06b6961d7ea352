/*
 * Composable body called with a column scope, a composer and changed flags. It either skips, or
 * emits one layout node with a top-arranged, start-aligned column measure policy and composes the
 * title bar and the explanation inside it. The title text is looked up through the view model on
 * each composition, and onDismiss is passed straight to the title bar. Children must be emitted
 * between startReusableNode and endNode.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

/**
 * Content of the suggested-skills bottom sheet: a column with the title bar and the suggestions explanation.
 */
class SkillsSheetBodyContent: Function3<ColumnScope, ComposerHandle, Int, Unit> {

    //region VARIABLES
    val onDismiss: () -> Unit
    val viewModel: SkillsDashboardViewModel
    //endregion

    constructor(onDismiss: () -> Unit,viewModel: SkillsDashboardViewModel) {
        this.onDismiss = onDismiss
        this.viewModel = viewModel
    }

    override fun invoke(p1: ColumnScope, p2: ComposerHandle, p3: Int) {
        // The mask test holds only when bit 0x10 is set and bit 0x01 is clear. Only then, and if
        // the composer also reports it may skip, is the whole body skipped.
        if ((p3 and 0x11) == 16 && p2.isSkipping())
        {
            p2.skipToGroupEnd()
        }
        else
        {
            // Emits a column layout node and then its children
            val modifier = androidx.compose.ui.d.a.a
            val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, p2, 0)
            val compositeKeyHash = p2.getCompoundKeyHash()
            val localMap = p2.getCompositionLocalMap()
            val materialized = androidx.compose.ui.c.c(p2, modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // A missing applier is reported through ComposeErrors.invalidApplier before any node
            // is started.
            if (p2.getApplier() == null) {
                ComposeErrors.invalidApplier()
            }
            p2.startReusableNode()
            // While inserting, a new node is built from the ComposeUiNode constructor; otherwise
            // the existing node at this position is reused.
            if (p2.isInserting()) {
                p2.createNode(nodeFactory)
            } else {
                p2.useNode()
            }
            Updater<ComposeUiNode>(p2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so recomposing with the same hash does not reapply it.
            if (p2.isInserting() || p2.rememberedValue() != compositeKeyHash) {
                p2.updateRememberedValue(compositeKeyHash)
                p2.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(p2).set(materialized, ComposeUiNode.SetModifier)
            val suggestedSkills = viewModel.getSanitizedLocalizedString("EPM.TalentProfile.SuggestedSkills")
            BottomSheetContent.TitleBar(null,onDismiss,null,suggestedSkills,p2,0)
            SuggestedSkillsExplanation(null,viewModel,p2,0)
            p2.endNode()
        }
    }
}
