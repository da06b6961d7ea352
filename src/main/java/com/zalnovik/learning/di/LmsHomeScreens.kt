package com.zalnovik.learning.di

import com.zalnovik.learning.carousels.CarouselModernView
import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.repositories.CarouselOrderRepository
import com.zalnovik.learning.repositories.MarketingBannerRepository
import com.zalnovik.learning.services.LearnerHomePreferencesService
import com.zalnovik.learning.services.MarketingBannerService
import unnamed.CarouselOrderStore
import unnamed.CoroutineScopeFactory

/**
 * The LMS home in the object graph: member injection of HomeFragment, as Dagger's
 * generated injector would do it. Joined to [AppComponent] as `val lmsHomeScreens = LmsHomeScreens(this)`
 * after `val menuScreens = MenuScreens(this)`, with the branch `in lmsHomeScreens -> lmsHomeScreens.inject(target)`.
 */
class LmsHomeScreens(private val app: AppComponent) {

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean = target is HomeFragment || target is CarouselModernView

    fun inject(target: Any?) {
        when (target) {
            is HomeFragment -> {
                target.viewModelFactory = app.viewModelFactory.get()
                target.urlUtils = app.externalLinkOpener.get()
                target.marketingBannerRepository =
                    MarketingBannerRepository(app.boxStore.get(), MarketingBannerService(app.networkClient.get()), CoroutineScopeFactory)
                target.carouselOrderRepository = CarouselOrderRepository(
                    CarouselOrderStore(app.boxStore.get()), LearnerHomePreferencesService(app.networkClient.get()), CoroutineScopeFactory
                )
            }
            is CarouselModernView -> target.currentUser = app.userProvider.get()
            else -> throw IllegalArgumentException("No LMS home injector for ${target?.javaClass?.name}")
        }
    }
}
