/*
 * Draws the pull-to-refresh body of the My learning list. It picks one of four branches from the
 * paging load state: a placeholder list while a refresh loads, an error message, an empty state,
 * or the smart cards. Each branch sits in its own replaceable group, so switching branches
 * replaces that group's content.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class PullToRefreshContent(
    private val state: PagingItems<SmartCardModel>,
    private val showEmpty: Boolean,
    private val navigation: NavigationHolder,
    private val callbacks: MyLearningViewModel,
    private val isLoadingState: MutableStateHolder<Boolean>
) : (PullToRefreshScope, RuntimeComposer, Int) -> Unit {
    override fun invoke(scope: PullToRefreshScope, composer: RuntimeComposer, intValue: Int) {
        // When the masked flags equal 16 and the composer is skipping, the whole body is skipped
        // and the previous output stays.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val refreshing = MyLearningScreenComponents.isRefreshing(isLoadingState)
            // While isRefreshing is true, a loading refresh falls through to the later branches
            // instead of showing the placeholder.
            if (!refreshing && state.loadState.refresh == LoadStatus.Loading) {
                composer.startReplaceGroup(1356838212)
                val listState = ListStates.rememberListState(0, 3, composer)
                composer.startReplaceGroup(-510410832)
                var content = composer.rememberedValue()
                // The placeholder content is created once and remembered, so each recomposition
                // reuses the same lambda instead of allocating a new one.
                if (content === RuntimeComposer.Empty) {
                    content = PlaceholderListContent(1)
                    composer.updateRememberedValue(content)
                }
                @Suppress("UNCHECKED_CAST")
                val function = content as (Any?) -> Unit
                composer.endReplaceGroup()
                ListLayouts.LazyColumn(
                    null,
                    listState,
                    null,
                    null,
                    null,
                    null,
                    false,
                    function,
                    composer,
                    113246208,
                    125
                )
                composer.endReplaceGroup()
            } else if (state.loadState.refresh is LoadStatus.Error) {
                composer.startReplaceGroup(1357440325)
                MyLearningScreenComponents.ErrorMessage(composer, 0)
                composer.endReplaceGroup()
            } else if (showEmpty) {
                composer.startReplaceGroup(1357533511)
                MyLearningScreenComponents.EmptyState(composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1357609337)
                MyLearningScreenComponents.SmartCardItems(
                    state,
                    navigation,
                    callbacks,
                    composer,
                    8
                )
                composer.endReplaceGroup()
            }
        }
    }
}
