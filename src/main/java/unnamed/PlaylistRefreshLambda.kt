package unnamed

import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment

/**
 * Refreshes the playlist shown by the fragment and stops the refresh indicator afterwards.
 */
class PlaylistRefreshLambda(private val fragment: PlaylistDetailsModernFragment) {
    suspend operator fun invoke() {
        // Without a playlist id it returns early and leaves the refresh indicator untouched.
        val playlistId = fragment.args.playlistId ?: return
        AppLog.log("PlaylistDetailsModernFragment -> (setUpRefresh) refresh start")
        val viewModel = fragment.viewModel
        viewModel.playlistRepository.refreshAsync(viewModel.user, playlistId).await()
        AppLog.log("PlaylistDetailsModernFragment -> (setUpRefresh) refresh ends")
        // Reached only after the refresh completes; binding must still be non-null.
        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
    }
}
