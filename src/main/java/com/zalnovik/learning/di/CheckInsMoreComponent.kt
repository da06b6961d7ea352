package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import unnamed.AuthCookieRequestBuilder
import unnamed.CheckInsFollowUpsViewModel
import unnamed.CheckInsViewModel2

/**
 * The check-ins screens of the dashboard's "shared with me" and follow-ups cards (issue 6): their view models
 * (Dagger's @IntoMap bindings), added to the app's map. The screens take [AppComponent.viewModelFactory] in
 * onAttach themselves. Joined to [AppComponent] as `val checkInsMore = CheckInsMoreComponent(this)`; it takes
 * the check-ins repository from [AppComponent.checkIns].
 */
class CheckInsMoreComponent(private val app: AppComponent) {

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        CheckInsViewModel2::class.java to Provider<ViewModel> {
            CheckInsViewModel2(app.userProvider.get(), app.checkIns.checkInsRepository.get(), AuthCookieRequestBuilder(app.cookieStore.get()))
        },
        CheckInsFollowUpsViewModel::class.java to Provider<ViewModel> {
            CheckInsFollowUpsViewModel(
                app.networkUtilWrapper.get(),
                app.userProvider.get(),
                app.checkIns.checkInsRepository.get(),
                app.imageRequestFactory.get()
            )
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }
}
