package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import unnamed.AuthCookieRequestBuilder
import unnamed.CheckInsViewModel
import unnamed.CheckInsViewModelFactory
import unnamed.InjectedProvider

/**
 * The participant detail of check-ins: its view model (Dagger's @IntoMap binding, built by its
 * generated factory CheckInsViewModelFactory), added to the app's map. The screens take [AppComponent.viewModelFactory]
 * / [AppComponent.networkConnectivityLiveData] in onAttach themselves. Joined to [AppComponent] as `val checkInsParticipant = CheckInsParticipantComponent(this)`;
 * it takes the check-ins repository from [AppComponent.checkIns].
 */
class CheckInsParticipantComponent(private val app: AppComponent) {

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        CheckInsViewModel::class.java to Provider<ViewModel> {
            CheckInsViewModelFactory(
                app.checkIns.checkInsRepositoryFactory,
                InjectedProvider { app.dialogLauncher.get() },
                InjectedProvider { app.userProvider.get() },
                app.imageRequestFactoryProvider,
                InjectedProvider { AuthCookieRequestBuilder(app.cookieStore.get()) }
            ).get() as ViewModel
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }
}
