package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import unnamed.CheckInsViewModelProvider
import unnamed.InjectedProvider
import unnamed.CheckInsReviewViewModel

/**
 * The create check-in review: its view model (Dagger's @IntoMap binding), added to the app's map.
 * Joined to [AppComponent] as `val checkInsWizard = CheckInsWizardComponent(this)`; it takes the check-ins
 * repository from [AppComponent.checkIns].
 */
class CheckInsWizardComponent(private val app: AppComponent) {

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        CheckInsReviewViewModel::class.java to Provider<ViewModel> {
            CheckInsViewModelProvider(
                app.imageRequestFactoryProvider,
                InjectedProvider { app.userProvider.get() },
                InjectedProvider { app.secureStorage.get() },
                app.checkIns.checkInsRepositoryFactory
            ).get() as ViewModel
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }
}
