/*
 * Registers the catalog search and playlist view models in app.viewModelProviders when the object
 * is constructed, and gives the catalog fragments the shared view-model factory. Search goes
 * through a generated factory that holds lazy providers, while the two playlist view models are
 * built directly from app.session repositories and app-wide services. Each registered lambda
 * re-reads its dependencies from app on every call. The result is that each request yields a new
 * view model over whatever those providers currently return. Because of this, the order in which
 * dependencies are filled in app does not matter, as long as they exist by the time a view model
 * is requested.
 */
package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.playlist.PlaylistModernFragment
import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment
import javax.inject.Provider
import com.zalnovik.learning.repositories.RecentlyOpenedRepository_Factory
import com.zalnovik.learning.repositories.RecentlySearchedRepository_Factory
import com.zalnovik.learning.repositories.TrainingSearchRepository
import com.zalnovik.learning.search.modern.SearchFilterModernFragment
import com.zalnovik.learning.search.modern.SearchModernFragment
import com.zalnovik.learning.services.TrainingSearchService
import unnamed.InjectedProvider
import unnamed.PlaylistDetailsViewModel
import unnamed.SearchModernViewModel
import unnamed.SearchViewModelFactory
import unnamed.TrainingPlaylistViewModel

/**
 * The LMS catalog search and the playlists in the object graph: their view models
 * (SearchModernViewModel over TrainingSearchRepository through its generated factory SearchViewModelFactory,
 * TrainingPlaylistViewModel, PlaylistDetailsViewModel) for
 * [AppComponent.viewModelFactory] and member injection of the search, the playlists list and the details, as
 * Dagger's generated injectors would do it. Joined to [AppComponent] as `val catalogScreens = CatalogScreens(this)`
 * with the branch `in catalogScreens -> catalogScreens.inject(target)`.
 */
class CatalogScreens(private val app: AppComponent) {

    /**
     * Every registration is done here, so only constructing the class is needed before the
     * providers can be used.
     */
    init {
        // The twelve arguments are positional and must follow the factory's constructor order. The
        // two recently-used repositories come from their own generated factories, which are fed a
        // lambda over app.boxStore.
        val searchViewModelFactory = SearchViewModelFactory(
            InjectedProvider { TrainingSearchRepository(TrainingSearchService(app.networkClient.get()), app.session.trainingRepository.get()) },
            InjectedProvider { app.session.trainingRepository.get() }, InjectedProvider { app.session.trainingActionsRepository.get() },
            InjectedProvider { app.session.trainingMetaRepository.get() },
            RecentlySearchedRepository_Factory { app.boxStore.get() }, RecentlyOpenedRepository_Factory { app.boxStore.get() },
            InjectedProvider { app.session.trainingOfflineInformationRepository.get() }, InjectedProvider { app.appExecutors.get() },
            InjectedProvider { app.userProvider.get() }, InjectedProvider { app.appAnalytics.get() },
            InjectedProvider { app.lxpDetail.urlUtils.get() }, InjectedProvider { app.networkConnectivityLiveData.get() }
        )
        // The factory is shared by all calls, and its output is cast to ViewModel to fit the map.
        app.viewModelProviders[SearchModernViewModel::class.java] = Provider<ViewModel> { searchViewModelFactory.get() as ViewModel }
        app.viewModelProviders[TrainingPlaylistViewModel::class.java] = Provider<ViewModel> {
            // All eight dependencies are fetched again on each call, so a new playlist view model
            // never reuses references captured earlier.
            TrainingPlaylistViewModel(
                app.session.trainingIdListRepository.get(), app.session.trainingRepository.get(),
                app.session.trainingActionsRepository.get(), app.session.trainingMetaRepository.get(),
                app.session.trainingOfflineInformationRepository.get(), app.appExecutors.get(), app.userProvider.get(),
                app.appAnalytics.get()
            )
        }
        app.viewModelProviders[PlaylistDetailsViewModel::class.java] = Provider<ViewModel> {
            // Mixes session-scoped repositories and the command factory with app-wide image
            // requests and analytics.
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
    operator fun contains(target: Any?): Boolean = target is PlaylistDetailsModernFragment || target is PlaylistModernFragment || target is SearchModernFragment ||
        target is SearchFilterModernFragment

    /**
     * All four fragments receive only the view-model factory, and any other target is left
     * untouched.
     */
    fun inject(target: Any?) {
        when (target) {
            is PlaylistDetailsModernFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is PlaylistModernFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is SearchModernFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is SearchFilterModernFragment -> target.viewModelFactory = app.viewModelFactory.get()
        }
    }
}
