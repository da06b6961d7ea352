/*
 * Builds the check-ins services, the repository and five check-ins view models on demand, and adds
 * their view-model providers to the app's shared map when the component is constructed. Every
 * Provider here runs its lambda on each get(), so nothing is cached in this class, and
 * dependencies are read from app at call time. checkInsRepositoryFactory is the single
 * construction path for repositories: checkInsRepository and the dashboard's factory both go
 * through it, and the other check-ins components reach it through app.checkIns. Callers test
 * contains before inject, which throws for any other target.
 */
package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.create.CreateCheckInsFragment
import com.zalnovik.learning.checkIns.create.TemplateDetailBottomSheetDialogFragment
import com.zalnovik.learning.repositories.CheckInsRepository
import com.zalnovik.learning.repositories.CheckInsRepository_Factory
import com.zalnovik.learning.services.CheckInsServices
import com.zalnovik.learning.services.ICheckInsServices
import com.zalnovik.learning.services.SearchEmployeeServices
import com.zalnovik.learning.repositories.SearchEmployeeRepository_Factory
import javax.inject.Provider
import unnamed.BoxStoreProvider
import unnamed.CheckInNotesRepositoryImpl
import unnamed.InjectedProvider
import unnamed.CheckInsConfigurationRepository
import unnamed.CheckInsLandingPageRepository
import unnamed.CheckInsLocalizationRepository
import unnamed.CheckInsPresenterFactory
import unnamed.CheckInsUserRepository
import unnamed.CheckInsTemplateStore
import unnamed.CheckInsDashboardViewModel
import unnamed.RecentCheckInsListViewModel
import unnamed.ConversationDao
import unnamed.FollowUpRepository
import unnamed.PersonalNoteStore
import unnamed.SearchEmployeeViewModel
import unnamed.TimezoneStore
import unnamed.UpcomingMeetingsViewModel
import com.zalnovik.learning.checkIns.upcomingMeetings.UpcomingMeetingsFragment

/**
 * The check-ins part of the object graph (what Dagger's module for it would provide): the service, the local
 * stores, the repository (a new one per get(), for the signed-in user), the check-ins view models that
 * [AppComponent.viewModelFactory] creates, and member injection of the check-ins screens. Joined to
 * [AppComponent] as `val checkIns = CheckInsComponent(this)`; its [inject] serves the targets [contains].
 */
class CheckInsComponent(private val app: AppComponent) {

    /**
     * Each get() builds a new CheckInsServices. The repository factory reads it lazily through an
     * InjectedProvider, so it is built only when a repository is.
     */
    val checkInsServices: Provider<ICheckInsServices> = Provider { CheckInsServices(app.networkClient.get()) }

    /**
     * The sharing screens' search passes this Provider itself to
     * SearchEmployeeRepository_Factory.create, so its type must stay a Provider.
     */
    val searchEmployeeServices: Provider<SearchEmployeeServices> = Provider { SearchEmployeeServices(app.networkClient.get()) }

    /** The check-ins repository's factory (a new repository per get(), for the signed-in user). */
    val checkInsRepositoryFactory = CheckInsRepository_Factory(
        InjectedProvider { checkInsServices.get() },
        InjectedProvider { BoxStoreProvider(app.boxStoreHolder).get() as CheckInsConfigurationRepository },
        InjectedProvider { CheckInsLocalizationRepository(app.boxStore.get()) },
        InjectedProvider { CheckInsLandingPageRepository(app.boxStore.get()) },
        InjectedProvider { ConversationDao(app.boxStore.get(), app.userProvider.get()) },
        InjectedProvider { FollowUpRepository(app.boxStore.get(), app.userProvider.get()) },
        InjectedProvider { CheckInNotesRepositoryImpl(app.boxStore.get(), app.userProvider.get()) },
        InjectedProvider { PersonalNoteStore(app.boxStore.get()) },
        InjectedProvider { CheckInsUserRepository(app.boxStore.get()) },
        InjectedProvider { CheckInsTemplateStore(app.boxStore.get()) },
        InjectedProvider { TimezoneStore(app.boxStore.get()) },
        InjectedProvider { app.userRepository.get() },
        InjectedProvider { app.userProvider.get() }
    )

    /**
     * Delegates to checkInsRepositoryFactory. View models built directly here therefore get
     * repositories assembled from the same thirteen providers as those built by the presenter
     * factories.
     */
    val checkInsRepository: Provider<CheckInsRepository> = Provider { checkInsRepositoryFactory.get() }

    /**
     * The check-ins view models by class (Dagger's @IntoMap bindings; the dashboard's through its generated factory
     * CheckInsPresenterFactory), added to the app's map.
     */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        CheckInsDashboardViewModel::class.java to Provider<ViewModel> {
            // A new CheckInsPresenterFactory is built per request, and its get() result is cast to
            // ViewModel, which throws ClassCastException if it returns anything else. It receives
            // the repository factory itself rather than a repository, and it takes
            // app.imageRequestFactoryProvider without wrapping.
            CheckInsPresenterFactory(
                InjectedProvider { app.networkUtilWrapper.get() },
                InjectedProvider { app.userProvider.get() },
                checkInsRepositoryFactory,
                app.imageRequestFactoryProvider,
                InjectedProvider { app.secureStorage.get() },
                InjectedProvider { app.appAnalytics.get() }
            ).get() as ViewModel
        },
        RecentCheckInsListViewModel::class.java to Provider<ViewModel> { RecentCheckInsListViewModel(checkInsRepository.get()) },
        CreateCheckInViewModel::class.java to Provider<ViewModel> {
            CreateCheckInViewModel(app.userProvider.get(), checkInsRepository.get(), app.dialogLauncher.get())
        },
        SearchEmployeeViewModel::class.java to Provider<ViewModel> {
            // The employee search repository is made by newInstance on every request. It has its
            // own userProvider.get() call, separate from the one passed last.
            SearchEmployeeViewModel(
                SearchEmployeeRepository_Factory.newInstance(searchEmployeeServices.get(), app.userProvider.get()),
                checkInsRepository.get(),
                app.userProvider.get()
            )
        },
        UpcomingMeetingsViewModel::class.java to Provider<ViewModel> {
            UpcomingMeetingsViewModel(
                app.networkUtilWrapper.get(),
                app.userProvider.get(),
                checkInsRepository.get(),
                app.imageRequestFactory.get()
            )
        },
    )

    /**
     * Must stay below viewModels. Initializers and init blocks run in declaration order, so an
     * earlier init would pass a map not yet set. Only providers are stored here; no view model is
     * built.
     */
    init {
        app.viewModelProviders.putAll(viewModels)
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean =
        target is CreateCheckInsFragment || target is TemplateDetailBottomSheetDialogFragment ||
            target is UpcomingMeetingsFragment

    /**
     * Each served fragment gets a fresh app.viewModelFactory.get(). The branches must list the
     * same three types as contains, because any other target reaches the else branch and throws.
     */
    fun inject(target: Any?) {
        when (target) {
            is CreateCheckInsFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is TemplateDetailBottomSheetDialogFragment -> target.viewModelFactory = app.viewModelFactory.get()
            is UpcomingMeetingsFragment -> target.viewModelFactory = app.viewModelFactory.get()
            else -> throw IllegalArgumentException("No check-ins injector for ${target?.javaClass?.name}")
        }
    }
}
