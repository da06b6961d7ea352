package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.repositories.lxp.IProviderRepository
import com.zalnovik.learning.repositories.lxp.ProviderRepository
import com.zalnovik.learning.services.lxp.IProviderService
import com.zalnovik.learning.services.lxp.ProviderService
import javax.inject.Provider
import unnamed.InjectedProvider
import unnamed.LearningProvidersViewModel
import unnamed.SmartCardViewModel
import unnamed.StatusErrorMapper
import unnamed.UserDependencyProvider

/**
 * The provider screens in the object graph: the provider service and repository and
 * the screens' view models for [AppComponent.viewModelFactory] (the fragments take the factory
 * themselves in onAttach). Joined to [AppComponent] as `val providerScreens = ProviderScreens(this)`.
 */
class ProviderScreens(private val app: AppComponent) {

    val providerService: Provider<IProviderService> =
        Provider { ProviderService(app.apiClientProvider.get(), StatusErrorMapper()) }

    val providerRepository: Provider<IProviderRepository> =
        Provider { ProviderRepository(providerService.get(), CardsMappingUtil(), app.networkUtilWrapper.get()) }

    /**
     * The screens' view models by class (Dagger's @IntoMap bindings), added to the app's map.
     */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        LearningProvidersViewModel::class.java to Provider<ViewModel> {
            UserDependencyProvider(
                InjectedProvider { app.userProvider.get() },
                InjectedProvider { providerRepository.get() },
                InjectedProvider { app.networkConnectivityLiveData.get() }
            ).get() as ViewModel
        },
        SmartCardViewModel::class.java to Provider<ViewModel> {
            SmartCardViewModel(
                app.userProvider.get(),
                providerRepository.get(),
                app.networkUtilWrapper.get(),
                app.networkConnectivityLiveData.get()
            )
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }
}
