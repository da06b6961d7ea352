/*
 * Renders the content of a pull-to-refresh box. It shows an empty-state screen when that screen is
 * enabled and no smart cards are loaded, then always shows a vertical card list. The list content
 * lambda is remembered in the composer and is rebuilt only when the paging items, the list state
 * or the click callback change.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems

class PullToRefreshContent2(
    @JvmField val smartCards: LazyPagingItems<SmartCardModel>,
    @JvmField val listState: CardListState,
    @JvmField val onCardClick: (SmartCardModel) -> Unit,
    @JvmField val emptyStateEnabled: StateHolder<Boolean>,
    @JvmField val loadingState: StateHolder<Boolean>,
) : (RefreshBoxScope, Composer, Int) -> Unit {

    override fun invoke(scope: RefreshBoxScope, composer: Composer, changed: Int) {
        // With this combination of changed bits while the composer is skipping, the whole group is
        // skipped and nothing is drawn.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1058603028)
            val showEmptyState = emptyStateEnabled.value
            val cards = smartCards
            // Both conditions must hold, so an empty list with the empty state disabled shows no
            // message.
            if (showEmptyState && cards.itemCount == 0) {
                EmptyStateScreen.render(
                    null, null, null,
                    stringResource(R.string.empty_recent_title_history),
                    stringResource(R.string.no_available_cards_empty_msg),
                    null,
                    PainterResources.painter(R.drawable.ic_empty_state, 0, composer),
                    0.0f, false, null, null, false, false, null, false, composer, 0, 0, 32679
                )
            }
            composer.endReplaceGroup()
            val companion = androidx.compose.ui.d.a.a
            val spacing = 8f
            val modifier = androidx.compose.foundation.layout.e.j(companion, 0.0f, spacing, 0.0f, 0.0f, 13)
                .s(androidx.compose.foundation.layout.f.c)
            // The same spacing is used on all four sides of the list's content padding.
            val padding = ContentPadding(spacing, spacing, spacing, spacing)
            composer.startReplaceGroup(-1058583151)
            val invalid = composer.changed(cards) or composer.changed(listState) or composer.changedInstance(onCardClick)
            var listContent = composer.rememberedValue()
            // emptyStateEnabled and loadingState are not checked here, so replacing either holder
            // keeps the old content object.
            if (invalid || listContent === Composer.Empty) {
                listContent = SmartCardListContent(smartCards, listState, onCardClick, emptyStateEnabled, loadingState)
                composer.updateRememberedValue(listContent)
            }
            val content = listContent as Function1<*, *>
            composer.endReplaceGroup()
            VerticalCardList.render(modifier, null, padding, null, null, null, false, content, composer, 390, 250)
        }
    }
}
