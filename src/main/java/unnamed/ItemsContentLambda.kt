/*
 * Renders one lazy-list row by index. Items with the required flag go through ItemWithEnabledFlow,
 * which also receives the connectivity holder, and all other items go through ItemRow with enabled
 * fixed to true.
 */
package unnamed

import androidx.compose.runtime.Composable

class ItemsContentLambda(
    private val stateHolder: NetworkConnectivityLiveData,
    private val items: List<SingleSelectionBottomSheetComposeList>,
    private val onClick: (SingleSelectionBottomSheetComposeList) -> Unit

) : (@Composable LazyItemScope.(Int) -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val isNetworkRequired = item.required
        if (isNetworkRequired) {
            ItemWithEnabledFlow(item = item, stateHolder = stateHolder, onClick = onClick)
        } else {
            ItemRow(item = item, enabled = true, onClick = onClick)
        }
    }
}
