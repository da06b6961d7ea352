package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.lxp.discover.DiscoverDashboardFragment
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.repositories.lxp.DiscoverRepository
import com.zalnovik.learning.repositories.lxp.IDiscoverRepository
import com.zalnovik.learning.repositories.lxp.IChannelListRepository
import com.zalnovik.learning.repositories.lxp.LxpChannelListRepository
import com.zalnovik.learning.services.channel.ChannelListService
import com.zalnovik.learning.services.channel.IChannelListService
import com.zalnovik.learning.services.lxpServices.DiscoverService
import com.zalnovik.learning.services.lxpServices.IDiscoverService
import javax.inject.Provider
import unnamed.ChannelListViewModel
import unnamed.DiscoverViewModel
import unnamed.SharedViewModel
import unnamed.StatusErrorMapper

/**
 * The channels, providers and LXP global search part of the object graph (what Dagger's module for it
 * would provide): their LXP services and repositories, the view models that
 * [AppComponent.viewModelFactory] creates, and member injection of the screens that ask for it.
 * Joined to [AppComponent] as `val lxpSearch = LxpSearchComponent(this)`; its [inject] serves the
 * targets [contains].
 */
class LxpSearchComponent(private val app: AppComponent) {

    val channelListService: Provider<IChannelListService> =
        Provider { ChannelListService(app.apiClientProvider.get(), StatusErrorMapper()) }

    val channelListRepository: Provider<IChannelListRepository> =
        Provider { LxpChannelListRepository(app.networkUtilWrapper.get(), channelListService.get()) }

    val discoverService: Provider<IDiscoverService> =
        Provider { DiscoverService(app.apiClientProvider.get(), StatusErrorMapper()) }

    val discoverRepository: Provider<IDiscoverRepository> =
        Provider { DiscoverRepository(discoverService.get(), channelListService.get(), CardsMappingUtil()) }

    /**
     * The view models of these screens by class (Dagger's @IntoMap bindings), added to the app's map.
     */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        ChannelListViewModel::class.java to Provider<ViewModel> {
            ChannelListViewModel(
                app.networkUtilWrapper.get(),
                app.networkConnectivityLiveData.get(),
                app.userProvider.get(),
                channelListRepository.get()
            )
        },
        DiscoverViewModel::class.java to Provider<ViewModel> {
            DiscoverViewModel(
                app.userProvider.get(),
                discoverRepository.get(),
                app.networkConnectivityLiveData.get(),
                app.appAnalytics.get()
            )
        },
        SharedViewModel::class.java to Provider<ViewModel> { SharedViewModel() },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean = target is DiscoverDashboardFragment

    fun inject(fragment: DiscoverDashboardFragment) {
        fragment.viewModelFactory = app.viewModelFactory.get()
        fragment.clientManager = app.appAnalytics.get()
    }

    fun inject(target: Any?) {
        when (target) {
            is DiscoverDashboardFragment -> inject(target)
            else -> throw IllegalArgumentException("No LXP search injector for ${target?.javaClass?.name}")
        }
    }
}
