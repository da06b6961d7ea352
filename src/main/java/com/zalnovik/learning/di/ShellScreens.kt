package com.zalnovik.learning.di

import com.zalnovik.learning.settings.SettingsFragment

/**
 * Member injection of the app shell's screens (issue 4), as Dagger's generated injectors would do
 * it. Joined to [AppComponent] as `val shellScreens = ShellScreens(this)`; its [inject] serves the
 * targets [contains].
 */
class ShellScreens(private val app: AppComponent) {

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean = target is SettingsFragment

    fun inject(target: Any?) {
        when (target) {
            is SettingsFragment -> target.viewModelFactory = app.viewModelFactory.get()
            else -> throw IllegalArgumentException("No shell injector for ${target?.javaClass?.name}")
        }
    }
}
