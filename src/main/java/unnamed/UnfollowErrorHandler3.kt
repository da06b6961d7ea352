/*
 * Runs on a Throwable, whose value it ignores: it sends UNFOLLOW when the item's action id is
 * "unfollow", then clears visible if the sheet is not showing.
 */
package unnamed

import kotlin.Unit

class UnfollowErrorHandler3(
    val item: MenuItem2,
    val onAction: (ChannelDetailAction) -> Unit,
    val sheetState: SheetState,
    val visible: MutableState<Boolean>
) : Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) {
        if (this.item.actionId == "unfollow") {
            onAction(ChannelDetailAction.UNFOLLOW)
        }
        if (!sheetState.isVisible()) {
            visible.value = false
        }
    }
}
