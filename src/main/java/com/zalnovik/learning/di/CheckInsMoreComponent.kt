package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import unnamed.AuthCookieRequestBuilder
import unnamed.CheckInsFollowUpsViewModel
import unnamed.DashboardSharedWithMeViewModel
import unnamed.CoroutineScopeFactory
import unnamed.InjectedProvider
import unnamed.ReviewPresenterFactory

/**
 * The check-ins screens of the dashboard's "shared with me" and follow-ups cards: their view models
 * (Dagger's @IntoMap bindings; the follow-ups' through its generated factory ReviewPresenterFactory), added to the
 * app's map. The screens take [AppComponent.viewModelFactory] in
 * onAttach themselves. Joined to [AppComponent] as `val checkInsMore = CheckInsMoreComponent(this)`; it takes
 * the check-ins repository from [AppComponent.checkIns].
 */
class CheckInsMoreComponent(private val app: AppComponent) {

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        DashboardSharedWithMeViewModel::class.java to Provider<ViewModel> {
            DashboardSharedWithMeViewModel(app.userProvider.get(), app.checkIns.checkInsRepository.get(), AuthCookieRequestBuilder(app.cookieStore.get()))
        },
        CheckInsFollowUpsViewModel::class.java to Provider<ViewModel> {
            ReviewPresenterFactory(
                app.imageRequestFactoryProvider,
                InjectedProvider { app.networkUtilWrapper.get() },
                InjectedProvider { app.userProvider.get() },
                InjectedProvider { CoroutineScopeFactory },
                app.checkIns.checkInsRepositoryFactory
            ).get() as ViewModel
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }
}
