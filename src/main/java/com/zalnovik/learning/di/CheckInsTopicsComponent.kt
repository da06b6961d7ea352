package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import unnamed.MeetingEditViewModelFactory
import unnamed.InjectedProvider
import com.zalnovik.learning.checkIns.goals.CheckInGoalViewModel
import unnamed.MeetingEditViewModel

/**
 * The check-in topics part of the object graph (topic detail, goals of a check-in, personal
 * notes, check-in settings and topics): the view models these screens get from
 * [AppComponent.viewModelFactory]. Joined to [AppComponent] as
 * `val checkInsTopics = CheckInsTopicsComponent(this)`; it takes the check-ins repository from
 * [AppComponent.checkIns].
 */
class CheckInsTopicsComponent(private val app: AppComponent) {

    /**
     * The view models by class (Dagger's @IntoMap bindings, as MeetingEditViewModelFactory builds them),
     * added to the app's map.
     */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        MeetingEditViewModel::class.java to Provider<ViewModel> {
            MeetingEditViewModelFactory(
                app.imageRequestFactoryProvider,
                InjectedProvider { app.userProvider.get() },
                InjectedProvider { app.dialogLauncher.get() },
                InjectedProvider { app.networkUtilWrapper.get() },
                app.checkIns.checkInsRepositoryFactory
            ).get() as ViewModel
        },
        CheckInGoalViewModel::class.java to Provider<ViewModel> {
            CheckInGoalViewModel(app.networkUtilWrapper.get(), app.userProvider.get(), app.checkIns.checkInsRepository.get())
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }
}
