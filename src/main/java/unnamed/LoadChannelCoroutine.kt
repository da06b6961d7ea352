/*
 * Loads channel details using the selected carousel id, or the search query when no id is selected
 * (-1). A refresh only reloads. Otherwise a returned channel's id is stored, the content total is
 * fetched, widget loading is started on the IO dispatcher, and the loading state becomes true only
 * if the total is positive and at least one carousel is visible.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadChannelCoroutine(
    val refresh: Boolean,
    val viewModel: ChannelDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val u = viewModel.selectedCarouselId
        val queryOrCarousel = if (u != -1) u.toString() else "${viewModel.searchQuery}"
        if (refresh) {
            viewModel.refreshChannel(queryOrCarousel, true)
        } else {
            val channel = viewModel.refreshChannel(queryOrCarousel, false)
            // A null channel ends the load here, leaving the selected id and loading state
            // unchanged.
            if (channel == null) return
            viewModel.selectedCarouselId = channel.id
            val intValue = viewModel.fetchContentTotal()
            // The id is copied before the launch so the widget loader gets this value even if
            // selectedCarouselId changes later.
            val currentId = viewModel.selectedCarouselId
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = { ChannelWidgetsLoader(viewModel, currentId)() }
            )
            val carouselsVisible = ChannelDetailViewModel.Companion.getVisibleCarousels(channel)
            viewModel.isLoadingState.value =
                intValue > 0 && carouselsVisible.size.compareTo(0) > 0
        }
    }
}
