package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.moreMenu.MoreMenuFragmentCompose
import com.zalnovik.learning.notificationCenter.NotificationListFragment
import javax.inject.Provider
import unnamed.MeViewModel

/**
 * The More menu and the notification center in the object graph: the menu's view
 * model for [AppComponent.viewModelFactory] and member injection of the screens, as Dagger's
 * generated injectors would do it. Joined to [AppComponent] as `val menuScreens = MenuScreens(this)`
 * after `val shellScreens = ShellScreens(this)`, with the branch `in menuScreens -> menuScreens.inject(target)`.
 */
class MenuScreens(private val app: AppComponent) {

    /**
     * The screens' view models by class (Dagger's @IntoMap bindings), added to the app's map.
     */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        MeViewModel::class.java to Provider<ViewModel> {
            MeViewModel(
                app.userProvider.get(),
                app.checkIns.checkInsRepository.get(),
                app.networkUtilWrapper.get(),
                app.networkConnectivityLiveData.get()
            )
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean =
        target is MoreMenuFragmentCompose || target is NotificationListFragment

    fun inject(target: Any?) {
        when (target) {
            is MoreMenuFragmentCompose -> target.viewModelFactory = app.viewModelFactory.get()
            is NotificationListFragment -> target.viewModelFactory = app.viewModelFactory.get()
            else -> throw IllegalArgumentException("No menu injector for ${target?.javaClass?.name}")
        }
    }
}
