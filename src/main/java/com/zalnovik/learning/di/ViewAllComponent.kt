package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.repositories.ChannelRepository
import javax.inject.Provider
import unnamed.ContentViewModel

/**
 * The feed and carousel "view all" screens' part of the object graph (what Dagger's module for them would
 * provide): their view models, which [AppComponent.viewModelFactory] creates. Joined to [AppComponent] as
 * `val viewAll = ViewAllComponent(this)` after `val lxpSearch`; the screens take the factory themselves in onAttach.
 */
class ViewAllComponent(private val app: AppComponent) {

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        ContentViewModel::class.java to Provider<ViewModel> {
            ContentViewModel(
                app.userProvider.get(),
                app.lxpHome.feedRepository.get(),
                ChannelRepository(app.lxpHome.channelService.get(), app.userProvider.get())
            )
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }
}
