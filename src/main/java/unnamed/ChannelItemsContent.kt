package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

class ChannelItemsContent(
    private val items: LazyListItems<ChannelItemUiModel>,
    private val composeState: ChannelListViewModel,
    private val onSelect: (Int) -> Unit,
): (LazyItemScope, Int, Composer, Int) -> Unit {

    override operator fun invoke(
        lazyItemScope: LazyItemScope,
        itemIndex: Int,
        composer: Composer,
        i: Int
    ) {
        // Skip the item when its index is unchanged and the composer allows skipping
        val dirty = if ((i and 0x30) == 0) i or (if (composer.changed(itemIndex)) 32 else 16) else i
        // For example, i = 0x80 with an unchanged index gives 0x90, which matches 144 and can
        // skip. A changed index adds 32, giving 0xA0, which never matches.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An index with no item renders nothing.
            items[itemIndex]?.let { item ->
                val state = composeState
                val networkConnectivity = state.networkConnectivity

                // Each remembered callback has its own replace group, so its slot is read back
                // from the same place on every pass.
                composer.startReplaceGroup(1568851190)
                val selectChanged = composer.changedInstance(onSelect)
                var onClick = composer.rememberedValue()
                // The click callback is rebuilt only when onSelect is a different instance or
                // nothing has been remembered yet.
                if (selectChanged || onClick === Composer.Empty) {
                    onClick = ItemClickCallback(onSelect, 1)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(1568857573)
                // The like and save handlers are rebuilt only when state changes, so the row keeps
                // the same instances across recompositions.
                val likeChanged = composer.changed(state)
                var onLikeClicked = composer.rememberedValue()
                if (likeChanged || onLikeClicked === Composer.Empty) {
                    onLikeClicked = ChannelLikeHandler(state, 0)
                    composer.updateRememberedValue(onLikeClicked)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(1568863495)
                val saveChanged = composer.changed(state)
                var onSaveClicked = composer.rememberedValue()
                if (saveChanged || onSaveClicked === Composer.Empty) {
                    onSaveClicked = ChannelSaveHandler(state, 1)
                    composer.updateRememberedValue(onSaveClicked)
                }
                composer.endReplaceGroup()

                ChannelRowCards.ChannelRowCard(
                    item,
                    networkConnectivity,
                    onClick as (Any?) -> Unit,
                    onLikeClicked as (Any?) -> Unit,
                    onSaveClicked as (Any?) -> Unit,
                    composer,
                    0
                )
            }
        }
    }
}
