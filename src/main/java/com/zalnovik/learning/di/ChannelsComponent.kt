package com.zalnovik.learning.di

import unnamed.InjectedProvider
import unnamed.ChannelRepositoryProvider
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.repositories.ChannelRepository
import com.zalnovik.learning.repositories.IChannelRepository
import com.zalnovik.learning.repositories.lxp.IInternalContentSearchRepository
import com.zalnovik.learning.repositories.lxp.InternalContentSearchRepository
import com.zalnovik.learning.services.ChannelService
import com.zalnovik.learning.services.IChannelService
import com.zalnovik.learning.services.lxp.InternalContentSearchService
import javax.inject.Provider
import unnamed.ChannelDetailViewModel
import unnamed.StatusErrorMapper
import unnamed.UserListViewModel

/**
 * The channel detail part of the object graph: the channel service and repository, the
 * content search of a channel, and the detail's view model for [AppComponent.viewModelFactory].
 * Joined to [AppComponent] as `val channels = ChannelsComponent(this)` (after `val lxpSearch`).
 * The detail and search fragments inject themselves in onAttach, so there is no inject here.
 */
class ChannelsComponent(private val app: AppComponent) {

    val channelService: Provider<IChannelService> =
        Provider { ChannelService(app.apiClientProvider.get(), StatusErrorMapper()) }

    val channelRepository: Provider<IChannelRepository> =
        Provider { ChannelRepository(channelService.get(), app.userProvider.get()) }

    val internalContentSearchRepository: Provider<IInternalContentSearchRepository> =
        Provider { InternalContentSearchRepository(InternalContentSearchService(app.apiClientProvider.get(), StatusErrorMapper())) }

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        ChannelDetailViewModel::class.java to Provider<ViewModel> {
            ChannelDetailViewModel(
                channelRepository.get(),
                app.lxpSearch.channelListRepository.get(),
                internalContentSearchRepository.get(),
                app.networkConnectivityLiveData.get(),
                app.userProvider.get(),
                app.networkUtilWrapper.get()
            )
        },
        // The user lists, as ChannelRepositoryProvider builds it.
        UserListViewModel::class.java to Provider<ViewModel> {
            ChannelRepositoryProvider(InjectedProvider { channelRepository.get() }).get() as ViewModel
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }
}
