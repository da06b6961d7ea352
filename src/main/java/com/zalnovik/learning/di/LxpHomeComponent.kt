package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.lxp.home.HomeLXPFragment
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.repositories.lxp.FeedRepository
import com.zalnovik.learning.services.ChannelService
import com.zalnovik.learning.services.lxp.FeedService
import javax.inject.Provider
import unnamed.FeedCarouselViewModel
import unnamed.SharedViewModel
import unnamed.StatusErrorMapper

/**
 * The LXP home, discover, channel, provider and LXP search part of the object graph (what Dagger's
 * module for it would provide): the LXP services and repositories, the view models that
 * [AppComponent.viewModelFactory] creates, and member injection of the screens. Joined to
 * [AppComponent] as `val lxpHome = LxpHomeComponent(this)`; its [inject] serves the targets [contains].
 */
class LxpHomeComponent(private val app: AppComponent) {

    val feedService: Provider<FeedService> = Provider { FeedService(app.apiClientProvider.get(), StatusErrorMapper()) }

    val channelService: Provider<ChannelService> = Provider { ChannelService(app.apiClientProvider.get(), StatusErrorMapper()) }

    val feedRepository: Provider<FeedRepository> = Provider {
        FeedRepository(feedService.get(), channelService.get(), CardsMappingUtil(), app.userProvider.get())
    }

    /**
     * The view models of these screens by class (Dagger's @IntoMap bindings), added to the app's map.
     */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        FeedCarouselViewModel::class.java to Provider<ViewModel> {
            FeedCarouselViewModel(
                feedRepository.get(),
                app.networkUtilWrapper.get(),
                app.networkConnectivityLiveData.get(),
                app.appAnalytics.get()
            )
        },
        SharedViewModel::class.java to Provider<ViewModel> { SharedViewModel() },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }

    fun inject(fragment: HomeLXPFragment) {
        fragment.viewModelFactory = app.viewModelFactory.get()
        fragment.user = app.userProvider.get()
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean = target is HomeLXPFragment

    fun inject(target: Any?) {
        when (target) {
            is HomeLXPFragment -> inject(target)
            else -> throw IllegalArgumentException("No LXP home injector for ${target?.javaClass?.name}")
        }
    }
}
