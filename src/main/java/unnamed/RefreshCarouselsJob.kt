/*
 * Suspends until the user's carousels are refreshed, created playlists when showMyPlaylistsLazy is
 * true and followed ones otherwise, then stops the swipe-refresh spinner.
 */
package unnamed

class RefreshCarouselsJob(private val fragment: PlaylistListFragment) {

  suspend operator fun invoke() {
    if(fragment.showMyPlaylistsLazy.value){
      fragment.viewModel.trainingIdListRepository.refreshCarouselsType(fragment.viewModel.user, RecommendationType.PLAYLIST_CREATED).await()
    }else{
      fragment.viewModel.trainingIdListRepository.refreshCarouselsType(fragment.viewModel.user, RecommendationType.PLAYLIST_FOLLOWED).await()
    }
    // binding!! throws if the view binding was cleared before the refresh finished.
    fragment.binding!!.run {
      this.fragmentTrainingListSwiperefreshlayout.isRefreshing = false
    }
  }
}
