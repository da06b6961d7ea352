package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.moreMenu.MoreMenuFragmentCompose
import com.zalnovik.learning.notificationCenter.NotificationListFragment
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.settings.SettingsFragment
import com.zalnovik.learning.ui.GenericBottomSheetFragment
import com.zalnovik.learning.ui.GenericFilterBottomFragment
import com.zalnovik.learning.ui.GenericWebViewFragment
import javax.inject.Provider
import unnamed.MeViewModel
import unnamed.PinAuthViewModel
import unnamed.SettingsViewModel

/**
 * The app shell's screens (issue 4) in the object graph: the settings' and the More menu's view
 * models for [AppComponent.viewModelFactory], and member injection of the screens, as Dagger's generated
 * injectors would do it. Joined to [AppComponent] as `val shellScreens = ShellScreens(this)` after
 * `val shell = ShellComponent(this)`; its [inject] serves the targets [contains].
 */
class ShellScreens(private val app: AppComponent) {

    /**
     * The training lists whose carousels the settings reload when the mobile-only choice changes;
     * assigned by the part that writes the LMS training-list repository.
     */
    lateinit var trainingIdListRepository: Provider<ITrainingIdListRepository>

    /**
     * The screens' view models by class (Dagger's @IntoMap bindings), added to the app's map.
     */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        // The settings' PIN switch shares MainActivity's PIN view model with the PIN screen.
        PinAuthViewModel::class.java to Provider<ViewModel> {
            PinAuthViewModel(
                app.imageRequestFactory.get(),
                app.appAnalytics.get(),
                app.userRepository.get(),
                app.dialogLauncher.get(),
                app.pinUtil.get()
            )
        },
        MeViewModel::class.java to Provider<ViewModel> {
            MeViewModel(
                app.userProvider.get(),
                app.checkIns.checkInsRepository.get(),
                app.networkUtilWrapper.get(),
                app.networkConnectivityLiveData.get()
            )
        },
        SettingsViewModel::class.java to Provider<ViewModel> {
            SettingsViewModel(
                app.userProvider.get(),
                app.userRepository.get(),
                app.biometricAvailability.get(),
                app.appAnalytics.get(),
                app.shell.userPreferencesRepository.get(),
                app.customTabsLauncherUiUtil.get(),
                trainingIdListRepository.get()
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
        target is SettingsFragment || target is MoreMenuFragmentCompose || target is NotificationListFragment ||
            target is GenericWebViewFragment || target is GenericBottomSheetFragment || target is GenericFilterBottomFragment

    fun inject(target: Any?) {
        when (target) {
            is SettingsFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is MoreMenuFragmentCompose -> target.viewModelFactory = app.viewModelFactory.get()
            is NotificationListFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is GenericWebViewFragment -> target.galaxyHttpClientManager = app.apiClientProvider.get()
            is GenericBottomSheetFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is GenericFilterBottomFragment -> target.glide = app.imageRequestFactory.get()
            else -> throw IllegalArgumentException("No shell injector for ${target?.javaClass?.name}")
        }
    }
}
