/*
 * Applies a carousel picked from a bottom-sheet list, but only while online. The item's actionId
 * is read as an index into carousels and drives three local state holders, the view model's
 * selected carousel, its default sorting and its followedCount, before onSelected is called.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

internal class CarouselSelectionHandler(
    val viewModel: ChannelListViewModel,
    val carousels: List<DiscoverCarousel>,
    val onSelected: () -> Unit,
    val selectedCarousel: y42<DiscoverCarousel?>,
    val selectedIndex: y42<Int?>,
    val highlightedCarousel: y42<DiscoverCarousel?>
) : (SingleSelectionBottomSheetComposeList) -> Unit {
    override operator fun invoke(item: SingleSelectionBottomSheetComposeList) {
        val vm = viewModel
        // When offline the tap is ignored entirely: no state changes and onSelected is not called.
        if (vm.connectivity.isOnline()) {
            // actionId must parse as an Int inside carousels' bounds; otherwise toInt or the list
            // lookup throws before any state is written.
            val index = item.actionId.toInt()
            val carouselItem = carousels[index]

            val carouselObj: DiscoverCarousel? = carouselItem
            selectedCarousel.value = carouselObj
            selectedIndex.value = item.actionId.toInt()
            highlightedCarousel.value = carousels[item.actionId.toInt()]

            val carousel = carousels[item.actionId.toInt()]

            val selectedCarouselFlow = vm.selectedCarousel
            // Skips the write when the value already matches; otherwise compareAndSet is retried
            // against the latest value until the swap lands, so the carousel is stored even if
            // another writer changes the value in between.
            if (selectedCarouselFlow.value != carousel) {
                while (true) {
                    val current = selectedCarouselFlow.value
                    if (selectedCarouselFlow.compareAndSet(current, carousel)) {
                        break
                    }
                }
            }

            val carouselItem2 = carousels[item.actionId.toInt()]
            val sortingState = vm.defaultSorting
            // Throws if the current sorting state is not a CustomSortingState; the existing
            // channel sorting list is kept and only the carousel is replaced.
            val current = sortingState.value as CustomSortingState
            val sortingList = current.channelSortingList
            sortingState.value = CustomSortingState(sortingList, carouselItem2)

            val targetIndex = item.actionId.toInt()
            val countValue = targetIndex

            val carouselCountFlow = vm.followedCount
            if (carouselCountFlow.value != countValue) {
                while (true) {
                    val curValue = carouselCountFlow.value
                    if (carouselCountFlow.compareAndSet(curValue, countValue)) {
                        break
                    }
                }
            }

            // Runs last, so the callback sees every update above already applied.
            onSelected()
        }
    }
}
