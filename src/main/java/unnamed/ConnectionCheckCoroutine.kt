package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * When the network is available and the about tab is not loaded yet, marks the current
 * section as loading and starts loading the tab on the main dispatcher.
 * **/
class ConnectionCheckCoroutine(
    val appContext: Context,
    val viewModel: ChannelViewModel
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun check() {
        // When offline, nothing happens and the loading flag is left unchanged.
        if (appContext.isNetworkAvailable()) {
            // The second element of the about-tab key must be a String, or this throws.
            val targetId = viewModel.getAboutTabKey().second as String
            // A tab already in loadedTabIds is not fetched again.
            if (!viewModel.loadedTabIds.contains(targetId)) {
                viewModel.setCurrentSectionLoading(true)
                // check returns without waiting for the fetch.
                YA3.b(viewModel).launch(
                    Dispatchers.Main,
                    block = FetchFilterCoroutine(viewModel, targetId, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }

    }
}
