package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.playlist.PlaylistModernFragment
import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment
import javax.inject.Provider
import unnamed.PlaylistDetailsViewModel

/**
 * The playlists (issue 17, I6 / I7) in the object graph: the details' view model (PlaylistDetailsViewModel) for
 * [AppComponent.viewModelFactory] and member injection of the playlists list and the details, as Dagger's generated
 * injectors would do it. Joined to [AppComponent] as `val playlistScreens = PlaylistScreens(this)` with the branch
 * `in playlistScreens -> playlistScreens.inject(target)`.
 */
class PlaylistScreens(private val app: AppComponent) {

    init {
        app.viewModelProviders[PlaylistDetailsViewModel::class.java] = Provider<ViewModel> {
            PlaylistDetailsViewModel(
                app.userProvider.get(), app.session.playlistDetailsRepository.get(),
                app.session.trainingRepository.get(), app.session.trainingActionsRepository.get(),
                app.session.trainingCommandFactory.get(), app.imageRequestFactory.get(), app.appAnalytics.get()
            )
        }
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean = target is PlaylistDetailsModernFragment || target is PlaylistModernFragment

    fun inject(target: Any?) {
        when (target) {
            is PlaylistDetailsModernFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is PlaylistModernFragment -> target.trainingIdListRepository = app.session.trainingIdListRepository.get()
        }
    }
}
