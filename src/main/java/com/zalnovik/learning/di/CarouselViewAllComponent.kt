package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import unnamed.CarousalsViewAllViewModel

/**
 * The discover carousel "view all" screen's part of the object graph (what Dagger's module for it would provide):
 * its own view model, which [AppComponent.viewModelFactory] creates. Joined to [AppComponent] as
 * `val carouselViewAll = CarouselViewAllComponent(this)` after `val lxpSearch`; the screen takes the factory itself in
 * onAttach.
 */
class CarouselViewAllComponent(private val app: AppComponent) {

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        CarousalsViewAllViewModel::class.java to Provider<ViewModel> {
            CarousalsViewAllViewModel(
                app.userProvider.get(),
                app.networkConnectivityLiveData.get(),
                app.lxpSearch.discoverRepository.get()
            )
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }
}
