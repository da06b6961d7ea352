package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.repositories.SearchEmployeeRepository_Factory
import javax.inject.Provider
import unnamed.InjectedProvider
import unnamed.ObservableFactory
import unnamed.SearchViewModelProvider
import unnamed.CheckInsSearchViewModel
import unnamed.MeetingFollowUpsViewModel
import unnamed.EditMeetingViewModel

/**
 * The check-in sharing screens (share check-in and add viewer) the meeting
 * form (add/edit meeting) and the meeting's follow-ups: their view models (Dagger's @IntoMap bindings), added to the app's map; the screens take
 * [AppComponent.viewModelFactory] in onAttach themselves. Joined to [AppComponent] as
 * `val checkInsShare = CheckInsShareComponent(this)`; it takes the check-ins repository and the
 * employee search from [AppComponent.checkIns].
 */
class CheckInsShareComponent(private val app: AppComponent) {

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        CheckInsSearchViewModel::class.java to Provider<ViewModel> {
            SearchViewModelProvider(
                InjectedProvider { app.userProvider.get() },
                ObservableFactory(InjectedProvider { app.cookieStore.get() }),
                SearchEmployeeRepository_Factory.create(app.checkIns.searchEmployeeServices, app.userProvider),
                app.checkIns.checkInsRepositoryFactory,
                InjectedProvider { app.networkUtilWrapper.get() }
            ).get() as ViewModel
        },
        MeetingFollowUpsViewModel::class.java to Provider<ViewModel> {
            MeetingFollowUpsViewModel(app.networkUtilWrapper.get(), app.userProvider.get(), app.checkIns.checkInsRepository.get(), app.imageRequestFactory.get())
        },
        EditMeetingViewModel::class.java to Provider<ViewModel> {
            EditMeetingViewModel(app.userProvider.get(), app.checkIns.checkInsRepository.get())
        },
    )

    init {
        app.viewModelProviders.putAll(viewModels)
    }
}
