package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import unnamed.ContentSearchViewModel

/**
 * The provider learning search in the object graph: its view model for
 * [AppComponent.viewModelFactory] (the fragment takes the factory itself in onAttach), on the provider
 * screens' repository. Joined to [AppComponent] as `val providerSearch = ProviderSearchScreens(this)`.
 */
class ProviderSearchScreens(private val app: AppComponent) {

    init {
        app.viewModelProviders[ContentSearchViewModel::class.java] = Provider<ViewModel> {
            ContentSearchViewModel(
                app.userProvider.get(),
                app.providerScreens.providerRepository.get(),
                app.networkUtilWrapper.get(),
                app.networkConnectivityLiveData.get()
            )
        }
    }
}
