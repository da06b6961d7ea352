package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Loads the initial home tab data: both tab loaders start in parallel, and once
 * both have started the first tab's sections are prepared and marked as loaded.
 */
class ChannelDetailHomeTabLoader(
    private val viewModel: ChannelDetailViewModel,
    private val args: TabSource,
) {
    suspend fun load(scope: CoroutineScope) {
        try {
            val deferred = listOf(
                // Pins: select the tab, then load on the view model's own scope.
                scope.async {
                    viewModel.updateCarouselSelection(-101, true)
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        ChannelPinsLoader(viewModel).load()
                    }
                },
                // Channel cards: same pattern for the all-content tab.
                scope.async {
                    // The first element of the key must be a Number, or the cast throws and the
                    // catch below logs it.
                    viewModel.updateCarouselSelection((ChannelDetailViewModel.Companion.getAllContentTabKey().first as Number).toInt(), true)
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        LoadChannelCardsLambda(viewModel)(this)
                    }
                }
            )
            // This only waits for both launches to start, not for the loads to finish; those jobs
            // run on viewModelScope and outlive scope.
            deferred.awaitAll()

            val tabKey = ChannelDetailViewModel.Companion.getFirstTabKey()
            viewModel.loadInitialCarousels(tabKey.second, args.carousalList)
            viewModel.loadedTabIds.add(ChannelDetailViewModel.Companion.getFirstTabKey().second)
        } catch (e: Exception) {
            Timber.d(e, "Error loading initial home tab data")
        }
    }
}
