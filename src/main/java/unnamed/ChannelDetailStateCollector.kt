/*
 * While the fragment is at least resumed, logs each UI state its view model emits; collectLatest
 * drops work for a state once a newer one arrives.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun collectChannelDetailState(fragment: ChannelDetailFragment)  = fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    fragment.viewModel.uiState.collectLatest { state ->
        val forest = Timber.Forest
        // The tag applies only to the next log call on this thread, so it must come right before
        // the info call.
        forest.tag("TABS###")
        forest.i("$state")
    }
}
