package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.repositories.lxp.ChannelDetailSearchRepository
import javax.inject.Provider
import unnamed.ProviderLearningSearchViewModel

/**
 * The search inside a channel in the object graph: its repository (the provider
 * service's content search) and ProviderLearningSearchViewModel for [AppComponent.viewModelFactory]
 * (ChannelDetailSearchFragment takes the factory itself in onAttach). Joined to [AppComponent] as
 * `val channelSearch = ChannelSearchScreens(this)`.
 */
class ChannelSearchScreens(private val app: AppComponent) {

    val channelDetailSearchRepository: Provider<ChannelDetailSearchRepository> = Provider {
        ChannelDetailSearchRepository(app.providerScreens.providerService.get(), CardsMappingUtil(), app.networkUtilWrapper.get())
    }

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        ProviderLearningSearchViewModel::class.java to Provider<ViewModel> {
            ProviderLearningSearchViewModel(
                app.userProvider.get(),
                channelDetailSearchRepository.get(),
                app.galaxyConfigurationsRepository.get(),
                app.globalSearch.lxpGlobalSearchRepository.get(),
                app.networkUtilWrapper.get(),
                app.networkConnectivityLiveData.get()
            )
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }
}
