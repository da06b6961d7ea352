package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.home.LinksMenuFragment
import com.zalnovik.learning.home.LinksMenuViewModel
import com.zalnovik.learning.qrCode.UserQRCodeFragment
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.services.LoginBridgeService
import com.zalnovik.learning.settings.SettingsFragment
import com.zalnovik.learning.ui.GenericWebViewFragment
import javax.inject.Provider
import unnamed.CoroutineScopeFactory
import unnamed.PinAuthViewModel
import unnamed.QrCodeViewModel
import unnamed.RateAppDialogViewModel
import unnamed.SettingsViewModel

/**
 * The app shell's screens in the object graph: their view models for
 * [AppComponent.viewModelFactory] and member injection of the screens, as Dagger's generated
 * injectors would do it. Joined to [AppComponent] as `val shellScreens = ShellScreens(this)` after
 * `val shell = ShellComponent(this)`, with the branch `in shellScreens -> shellScreens.inject(target)`.
 */
class ShellScreens(private val app: AppComponent) {

    /**
     * The training lists whose carousels the settings reload when the mobile-only choice changes;
     * assigned by the part that writes the LMS training-list repository (read only on that change).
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
        SettingsViewModel::class.java to Provider<ViewModel> {
            SettingsViewModel(
                app.userProvider.get(),
                app.userRepository.get(),
                app.biometricAvailability.get(),
                app.appAnalytics.get(),
                app.shell.userPreferencesRepository.get(),
                app.customTabsLauncherUiUtil.get(),
                Provider { trainingIdListRepository.get() }
            )
        },
        QrCodeViewModel::class.java to Provider<ViewModel> {
            QrCodeViewModel(
                app.userProvider.get(),
                app.shell.userQRCodeRepository.get(),
                app.imageRequestFactory.get(),
                app.appAnalytics.get(),
                app.dialogLauncher.get(),
                CoroutineScopeFactory
            )
        },
        LinksMenuViewModel::class.java to Provider<ViewModel> {
            LinksMenuViewModel(
                app.userProvider.get(),
                app.externalLinkOpener.get(),
                LoginBridgeService(app.networkClient.get()),
                app.appAnalytics.get()
            )
        },
        RateAppDialogViewModel::class.java to Provider<ViewModel> {
            RateAppDialogViewModel(app.userProvider.get(), app.secureStorage.get(), app.appAnalytics.get())
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean =
        target is SettingsFragment || target is GenericWebViewFragment || target is UserQRCodeFragment ||
            target is LinksMenuFragment

    fun inject(target: Any?) {
        when (target) {
            is SettingsFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is GenericWebViewFragment -> target.galaxyHttpClientManager = app.apiClientProvider.get()
            is UserQRCodeFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is LinksMenuFragment -> target.viewModelFactory = app.viewModelFactory.get()
            else -> throw IllegalArgumentException("No shell injector for ${target?.javaClass?.name}")
        }
    }
}
