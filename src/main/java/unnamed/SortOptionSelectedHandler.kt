/*
 * Applies a sort option picked from a bottom sheet to the channel list, but only while the network
 * is connected; otherwise the pick is ignored. The option's actionId becomes the sort index, and
 * its title becomes both the tag filter and the selected sorting. The caller's callbacks are then
 * given the title and false.
 */
package unnamed

internal class SortOptionSelectedHandler(
    private val viewModel: ChannelListViewModel,
    private val onOptionSelected: Function1<String, Unit>,
    private val onSelectionDone: Function1<Boolean, Unit>
) : Function1<SingleSelectionBottomSheetComposeList, Unit> {
    override fun invoke(it: SingleSelectionBottomSheetComposeList) {
        if (viewModel.networkUtil.isConnected()) {
            val index = it.actionId.toInt()
            val sortIndex = viewModel.sortIndex
            sortIndex.value = index
            if (sortIndex.value != index) {
                var value: Int
                do {
                    value = sortIndex.value
                } while (!sortIndex.compareAndSet(value, index))
                sortIndex.value = index
            }
            val option = it.title
            viewModel.setTagFilter(option)
            val sortingState = viewModel.channelSorting
            // Keeps the existing sorting list and replaces only the selected option.
            sortingState.value = ChannelSortingState(
                sortingState.value.channelSortingList,
                option
            )
            // Runs after the view model state is updated, so the callbacks see the new sorting.
            onOptionSelected.invoke(option)
            onSelectionDone.invoke(false)
        }
    }
}
