/*
 * Logs, awaits the repository refresh for the fragment's playlist and user, and then logs again
 * before clearing the indicator.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment

/**
 * Refreshes the playlist shown by the fragment and stops the refresh indicator afterwards.
 */
class PlaylistRefreshLambda(private val fragment: PlaylistDetailsModernFragment) {
    suspend operator fun invoke() {
        // A null playlist id returns at once, so the indicator stays as it is.
        val playlistId = fragment.args.playlistId ?: return
        Timber.v("PlaylistDetailsModernFragment -> (setUpRefresh) refresh start")
        val viewModel = fragment.viewModel
        viewModel.playlistRepository.refreshAsync(viewModel.user, playlistId).await()
        Timber.v("PlaylistDetailsModernFragment -> (setUpRefresh) refresh ends")
        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
    }
}
