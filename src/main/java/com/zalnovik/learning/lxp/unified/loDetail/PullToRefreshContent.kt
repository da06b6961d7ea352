/*
 * Draws the pull-to-refresh body of the detail screen. It is a full-size column on the gray
 * background; when the UI state carries a smart card, the column holds the detail list and the
 * training action buttons, and the footer follows it. The list content object is remembered, so
 * the list keeps the same lambda until one of its captured inputs changes instance. The column
 * node is emitted through the composer, so its start, update and end calls must stay in this
 * order.
 */
package com.zalnovik.learning.lxp.unified.loDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.StateFlow
import unnamed.Alignment
import unnamed.Arrangement
import unnamed.BoxScope
import unnamed.ComposeUiNode
import unnamed.Composer
import unnamed.DetailListContent
import unnamed.DetailViewUiState
import unnamed.LoDetailFooter
import unnamed.LoDetailList
import unnamed.RectangleShape
import unnamed.SocialActionUiState
import unnamed.colorResource
import unnamed.columnMeasurePolicy
import unnamed.conditionalModifier
import unnamed.detailListModifier
import unnamed.hasContent
import unnamed.invalidApplier
import unnamed.updateCompositeKeyHash
import unnamed.updateNode

/**
 * Two smart cards reach this class. The smartCard field drives the column's conditional modifier
 * and the footer, while uiState.smartCard decides whether the list and buttons appear and feeds
 * the list content.
 */
class PullToRefreshContent(
    val smartCard: SmartCardModel?,
    val fragment: UnifiedLoDetailFragment,
    val uiState: DetailViewUiState,
    val composeView: ComposeView,
    val socialState: StateFlow<SocialActionUiState>,
    val training: Training?,
    val trainingActions: List<TrainingAction?>?
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // Example: changed = 16 gives 16 and 0x11 = 16, so the body is skipped if the composer is
        // skipping; changed = 17 gives 17 and is never skipped.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier.Companion
            val backgroundModifier = Modifier.fillMaxSize()
                .background(colorResource(composer, R.color.gray_background), RectangleShape)
            // The flag is true only when a smart card exists and hasContent accepts it; with a
            // null card it is false and hasContent is not called.
            val columnModifier = conditionalModifier(
                backgroundModifier,
                smartCard != null && hasContent(smartCard),
                true,
                composer,
                0
            )
            // Column layout node, emitted inline
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            // Creates a new layout node on first insertion and reuses the existing one on
            // recomposition; the updates below then apply the measure policy, the locals, the key
            // hash and the modifier to that node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            updateNode(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            updateNode(composer, materializedModifier, ComposeUiNode.SetModifier)
            // The replace group wraps the conditional list, so switching uiState.smartCard between
            // null and non-null swaps this group's contents without disturbing the slots around
            // it.
            composer.startReplaceGroup(86836559)
            val detailSmartCard = uiState.smartCard
            if (detailSmartCard != null) {
                val bottomPadding = 16.dp
                val listModifier = detailListModifier(companion).padding(bottom = bottomPadding)
                val spacing = Arrangement.spacedBy(bottomPadding)
                composer.startReplaceGroup(-832697867)
                // DetailListContent is rebuilt when any of the five captured instances changes or
                // nothing is remembered yet (Composer.Empty); otherwise the same object is reused.
                var invalid = composer.changedInstance(detailSmartCard) or composer.changedInstance(fragment)
                invalid = invalid or composer.changedInstance(composeView)
                invalid = invalid or composer.changedInstance(socialState)
                invalid = invalid or composer.changedInstance(training)
                var rememberedContent = composer.rememberedValue()
                if (invalid || rememberedContent === Composer.Empty) {
                    rememberedContent = DetailListContent(detailSmartCard, fragment, composeView, socialState, training)
                    composer.updateRememberedValue(rememberedContent)
                }
                val listContent = rememberedContent as Function1<*, *>
                composer.endReplaceGroup()
                LoDetailList(listModifier, null, null, spacing, null, null, false, listContent, composer, 24576, 238)
                fragment.TrainingActionButtons(trainingActions, training, composer, 0)
            }
            composer.endReplaceGroup()
            // Closing the node here puts the footer after the column rather than inside it.
            composer.endNode()
            LoDetailFooter(fragment.getDetailViewModel().footerState, uiState, smartCard, composer, 0, 8)
        }
    }
}
