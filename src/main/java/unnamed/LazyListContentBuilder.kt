/*
 * Fills a lazy list with one row per entry of the state's proficiencyListData, giving Compose a
 * key, a content type and a row body for each index so rows keep their identity when the data
 * changes.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

class LazyListContentBuilder(
    private val state: ProficiencyListUiState,
    private val itemActions: ItemActions,
    private val callbacks: SkillsDashboardViewModel,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val localState = state
        val localProficiencies = callbacks
        val keySelector = NullFunction2(1)
        val items = localState.proficiencyListData

        // count fixes the index range, so the key, content type and content lambdas are only asked
        // about indices 0 until items.size.
        scope.items(
            count = items.size,
            key = IndexedKeyLambda(keySelector, items),
            contentType = IndexedContentTypeLambda(ItemTypeLambda, items),
            itemContent = ProficiencyLevelLambda(
                items = items,
                itemActions = itemActions,
                callbacks = localProficiencies,
            ),
        )
    }
}
