package unnamed

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

class SearchScreenContent(
    val paddingValues: PaddingValues,
    val searchResults: LazyListState<SmartCardModel>,
    val viewModel: ContentSearchViewModel,
    val context: Context,
    val navigationHandler: ItemRenderer,
    val query: String,
    val searchActive: MutableState
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping.
        if ((flags and 3) != 2 || !composer.skipping) {
            val mod = Modifier.padding(paddingValues)
            val fillModifier: FillElement = androidx.compose.foundation.layout.f.c
            val withBg = mod.then(fillModifier).background(colorResource(R.color.gray_background), RectangleShape)
            val col = RowColumnMeasurer.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, withBg)
            val factory = ComposeUiNode.Companion.Constructor
            // Emits the column layout node
            if (composer.applier == null) {
                // A null applier cannot emit nodes, so composition stops here.
                ApplierChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // The node is created when inserting for the first time; on recomposition the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, col, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is written only on insert or when the remembered hash differs from the
            // current one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.SetModifier)
            // With results, this branch shows the count label and the list; otherwise it may show
            // the empty state.
            if (searchResults.itemCount != 0) {
                composer.startReplaceableGroup(1430311520)
                // The plural word uses the true count even when the label shows "99+".
                val resultsWord = pluralStringResource(R.plurals.res_results_for, (viewModel.searchResultsCount.value as Number).toInt())
                val count: StateFlow<*> = viewModel.searchResultsCount
                // Counts above 99 are capped in the label, so 150 shows "99+" and 42 shows "42".
                val countLabel = if ((count.value as Number).toInt() > 99) "99+" else (count.value as Number).toInt().toString()
                // For example, a count of 5 gives: 5 results "java", with the word taken from the
                // plural resource.
                val label = "$countLabel $resultsWord \"${viewModel.lastQuery}\""
                val textColor = ColorConstants.textColor
                val fontSize = 16.sp
                val lineHeight = 18.sp
                val fontWeight = TextFontWeight.labelWeight
                val filled = androidx.compose.foundation.layout.f.c(Modifier, 1.0f)
                val padded = filled.padding(24.dp, 16.dp, 24.dp, 8.dp)
                composer.startReplaceableGroup(877453064)
                // The semantics block is created once and kept across recompositions.
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock == Composer.Companion.Empty) {
                    semanticsBlock = SearchTextSemantics()
                    composer.updateRememberedValue(semanticsBlock)
                }
                composer.endReplaceableGroup()
                TextComposable(
                    label,
                    SemanticsModifiers.semantics(padded, false, semanticsBlock as (Any?) -> Unit).testTag("SearchText"),
                    textColor,
                    fontSize,
                    null,
                    fontWeight,
                    0L,
                    null,
                    lineHeight,
                    2,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    200064,
                    3126,
                    119760
                )
                composer.startReplaceableGroup(877463167)
                // The click action is rebuilt when context or navigationHandler changes, so it
                // never keeps an old one.
                val changed = composer.changed(context) or composer.changed(navigationHandler)
                var onItemClick = composer.rememberedValue()
                if (changed || onItemClick == Composer.Companion.Empty) {
                    onItemClick = ItemClickAction(context, navigationHandler)
                    composer.updateRememberedValue(onItemClick)
                }
                composer.endReplaceableGroup()
                ProviderSearch(searchResults, onItemClick as (Any?) -> Unit, viewModel.user, composer, 8)
                // Progress visibility is pushed to the view model on every recomposition of this
                // branch.
                viewModel.setProgressVisible(isSearchable(searchResults, query))
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1432065562)
                // The empty state needs a query of at least 2 characters and an active search. A
                // null searchActive value counts as inactive.
                if (query.length >= 2 && searchActive.value == true && !isSearchable(searchResults, query)) {
                    EmptyStateView(
                        fillModifier,
                        null,
                        null,
                        stringResource(R.string.search_no_result_found_title),
                        stringResource(R.string.we_could_not_find_anything_matching_your_criteria),
                        null,
                        VectorPainterLoader.load(R.drawable.ic_empty_recent_history, 0, composer),
                        32,
                        false,
                        null,
                        null,
                        false,
                        false,
                        null,
                        true,
                        composer,
                        12582918,
                        24576,
                        16166
                    )
                    viewModel.setProgressVisible(isSearchable(searchResults, query))
                }
                composer.endReplaceableGroup()
            }
            // This closes the node opened by startReusableNode.
            composer.endNode()
            return
        }
        composer.skipToGroupEnd()
    }
}
