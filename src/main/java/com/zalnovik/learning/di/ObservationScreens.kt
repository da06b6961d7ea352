package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.repositories.IObservationAttachmentRepository
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import com.zalnovik.learning.repositories.MyObservationRepository
import com.zalnovik.learning.repositories.ObservationAttachmentRepository
import com.zalnovik.learning.repositories.ObservationChecklistRepository
import com.zalnovik.learning.services.MyChecklistService
import com.zalnovik.learning.services.ObservationChecklistService
import javax.inject.Provider
import unnamed.CompetencyRepository
import unnamed.ObjectBoxStoreProvider
import unnamed.LoginDependencies
import unnamed.MyChecklistViewModel
import unnamed.ObservationChecklistDao
import unnamed.ObservationChecklistViewModel
import unnamed.CompetencyDetailsViewModel
import unnamed.ObservationHistoryViewModel
import unnamed.ObservationDao
import unnamed.ObservationRepositoryImpl
import unnamed.ObservationDetailsViewModel
import unnamed.ObservationNoteViewModel
import unnamed.ObservationNoteListViewModel
import unnamed.ObservationNoteViewModel3
import unnamed.ObservationViewModel
import unnamed.ObserveePersonRepository
import unnamed.RemoteKeysRepository
import unnamed.RemoteKeysStore
import unnamed.UserDependencies
import unnamed.UserViewModel

/**
 * The observation checklist in the object graph: the observer's repository (ObservationChecklistRepository
 * over the LMS service and the ObjectBox DAOs), which the sync workers reach through
 * [AppComponent.createObservationChecklistRepository], and the checklist screens' view models for
 * [AppComponent.viewModelFactory] (shared through the checklist graph graphObservationChecklist). The screens take
 * the factory themselves in onAttach. Joined to [AppComponent] as `val observationScreens = ObservationScreens(this)`.
 */
class ObservationScreens(private val app: AppComponent) {

    val observationChecklistRepository: Provider<IObservationChecklistRepository> = Provider {
        ObservationChecklistRepository(
            ObservationChecklistService(app.networkClient.get()),
            ObserveePersonRepository(app.boxStore.get()),
            ObservationDao(app.boxStore.get()),
            ObservationRepositoryImpl(app.boxStore.get()),
            ObjectBoxStoreProvider(app.boxStoreHolder).get() as CompetencyRepository,
            RemoteKeysRepository(app.boxStore.get()),
            app.userProvider.get()
        )
    }

    /** The signed-in user's own checklists (my checklist), over the LMS and the my-checklist DAOs. */
    val myObservationRepository: Provider<MyObservationRepository> = Provider {
        MyObservationRepository(
            MyChecklistService(app.networkClient.get()),
            ObservationChecklistDao(app.boxStore.get()),
            ObservationRepositoryImpl(app.boxStore.get()),
            RemoteKeysStore(app.boxStore.get()),
            app.userProvider.get()
        )
    }

    /** An observation's attachments over the LMS and ObjectBox; the attachment workers take it from [AppComponent]. */
    val observationAttachmentRepository: Provider<IObservationAttachmentRepository> = Provider {
        ObservationAttachmentRepository(
            ObservationChecklistService(app.networkClient.get()), ObservationDao(app.boxStore.get()), ObservationRepositoryImpl(app.boxStore.get()), app.userProvider.get()
        )
    }

    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        UserDependencies::class.java to Provider<ViewModel> { UserDependencies(app.userProvider.get()) },
        ObservationChecklistViewModel::class.java to Provider<ViewModel> {
            ObservationChecklistViewModel(app.userProvider.get(), observationChecklistRepository.get(), app.appAnalytics.get())
        },
        UserViewModel::class.java to Provider<ViewModel> { UserViewModel(app.userProvider.get(), app.networkConnectivityLiveData.get()) },
        MyChecklistViewModel::class.java to Provider<ViewModel> {
            MyChecklistViewModel(app.userProvider.get(), myObservationRepository.get(), app.networkUtilWrapper.get(), app.appAnalytics.get())
        },
        // A competency's details and its items' pages.
        CompetencyDetailsViewModel::class.java to Provider<ViewModel> {
            CompetencyDetailsViewModel(app.userProvider.get(), observationChecklistRepository.get())
        },
        // An observation's sign and approval history.
        ObservationHistoryViewModel::class.java to Provider<ViewModel> {
            ObservationHistoryViewModel(observationChecklistRepository.get(), app.networkUtilWrapper.get())
        },
        // An observation's details with its attachments tab.
        ObservationDetailsViewModel::class.java to Provider<ViewModel> {
            ObservationDetailsViewModel(
                app.userProvider.get(),
                observationChecklistRepository.get(),
                observationAttachmentRepository.get(),
                app.dialogLauncher.get(),
                app.networkUtilWrapper.get(),
                app.session.trainingCommandFactory.get(),
                LoginDependencies(
                    app.userProvider.get(), app.authSessionManager.get(), app.biometricAvailability.get(), app.loginUtil.get(),
                    app.portalRedirectUtil.get(), app.userRepository.get()
                )
            )
        },
        // An observation's notes tab and the notes filter's state, which the activity keeps.
        ObservationNoteListViewModel::class.java to Provider<ViewModel> {
            ObservationNoteListViewModel(
                app.session.observationNoteRepository.get(), app.dialogLauncher.get(), app.userProvider.get(),
                app.session.trainingCommandFactory.get(), app.networkUtilWrapper.get()
            )
        },
        // A note's options sheet: the observation whose note sync it follows.
        ObservationNoteViewModel::class.java to Provider<ViewModel> {
            ObservationNoteViewModel(app.session.observationNoteRepository.get())
        },
        // Add note.
        ObservationNoteViewModel3::class.java to Provider<ViewModel> {
            ObservationNoteViewModel3(
                app.session.observationNoteRepository.get(),
                observationChecklistRepository.get(),
                app.session.trainingCommandFactory.get(), app.dialogLauncher.get(), app.userProvider.get(),
                app.networkUtilWrapper.get()
            )
        },
        ObservationViewModel::class.java to Provider<ViewModel> {
            ObservationViewModel(app.session.observationNoteRepository.get(), app.userProvider.get())
        },
    )

    init {
        app.observationChecklistRepository = observationChecklistRepository
        app.observationAttachmentRepository = observationAttachmentRepository
        app.viewModelProviders.putAll(viewModels)
    }
}
