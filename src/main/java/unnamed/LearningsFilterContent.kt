/*
 * Composable lambda that emits a column containing the content filter dropdown and a vertical
 * divider, driven by the learnings view model. It first opens a reusable layout node and updates
 * the node's measure policy, locals, compound key hash and modifier, then composes both children
 * inside it and closes the node. The view model's updateFilter reference is remembered, so the
 * dropdown keeps getting the same callback object until the view model instance changes.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.myLearnings.ContentFilters
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.res.colorResource

class LearningsFilterContent(
    private val viewModel: MyLearningViewModel
) : Function2<MutableSession, Int, Unit> {
    override fun invoke(composer: MutableSession, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped and nothing below is emitted again.
        if ((changed and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.ui.d.a.a
        val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
            AlignmentVerticalAlignments.top,
            LayoutAlignment.Alignments.start,
            composer,
            0
        )
        val keyHash = composer.compoundKeyHash()
        val localMap = composer.currentLocalMap()
        val materialized = androidx.compose.ui.c.c(composer, modifier)
        // Emitting a node requires an applier, and its absence is reported through invalidApplier
        // before any node work starts.
        if (composer.applier() == null) {
            ApplierChecks.invalidApplier()
        }
        // Column node holding the filter dropdown and the divider below it
        composer.startReusableNode()
        // On first composition a new node is created, and on recomposition the existing node is
        // reused.
        if (composer.inserting()) {
            composer.createNode(ComposeHost.Companion.defaultProvider)
        } else {
            composer.useNode()
        }
        ComposersKt.updateIfChanged(composer, measurePolicy, ComposeHost.Companion.handlerAction)
        ComposersKt.updateIfChanged(composer, localMap, ComposeHost.Companion.modifierAction)
        val keyHashAction = ComposeHost.Companion.guiCallAction
        // The key hash is applied only on insertion or when it differs from the remembered value,
        // which avoids redundant updates.
        if (composer.inserting() || composer.rememberedValue() != keyHash) {
            ComposeRecomposer.applyCompoundKeyHash(keyHash, composer, keyHash, keyHashAction)
        }
        ComposersKt.updateIfChanged(composer, materialized, ComposeHost.Companion.applyModifierAction)
        val viewModel = this.viewModel
        val filterStateView: StateFlow<ContentFilterUiState> = viewModel.filterStateView
        composer.startReplaceGroup(-1480359316)
        val viewModelChanged = composer.changedInstance(viewModel)
        var update = composer.rememberedValue()
        // A new reference is stored when the view model instance changes or nothing has been
        // remembered yet. This keeps the callback stable across recompositions.
        if (viewModelChanged || update == MutableSession.Companion.EMPTY) {
            update = viewModel::updateFilter
            composer.updateRememberedValue(update)
        }
        val function = update as KFunction<*>
        composer.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        val onFilterChange = function as (ContentFilters) -> Unit
        // The dropdown receives the connectivity source, the remembered filter callback and the
        // filter state flow.
        MyLearningScreenKt.ContentFilterDropdown(0, composer, viewModel.networkConnectivity, null, onFilterChange, filterStateView)
        VerticalDividerKt.VerticalDivider(
            androidx.compose.foundation.layout.e.h(modifier, 24f, 0f, 2),
            1f,
            colorResource(R.color.color_notification_item_border),
            composer,
            54,
            0
        )
        // Closes the node opened by startReusableNode, so the two calls must stay paired.
        composer.endNode()
    }
}
