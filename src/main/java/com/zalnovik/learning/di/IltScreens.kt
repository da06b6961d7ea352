package com.zalnovik.learning.di

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.ilt.EventDetailsFragment
import com.zalnovik.learning.qrCode.InstructorSessionFragment
import com.zalnovik.learning.repositories.ILTRepository
import com.zalnovik.learning.repositories.IltSessionPartRepository
import com.zalnovik.learning.services.IltGetSessionPartService
import javax.inject.Provider
import unnamed.InstructorSessionViewModel
import unnamed.TrainingDetailViewModel
import unnamed.TrainingSessionViewModel
import unnamed.SessionDetailsViewModel

/**
 * The ILT event and session screens in the object graph: the event's view model
 * (TrainingSessionViewModel) and the session's (SessionDetailsViewModel), over the ILT repository, for [AppComponent.viewModelFactory] and member injection of
 * [EventDetailsFragment], as Dagger's generated injectors would do it. Joined to [AppComponent] as
 * `val iltScreens = IltScreens(this)` with the branch `in iltScreens -> iltScreens.inject(target)`. Also the instructor's
 * session parts: InstructorSessionViewModel over the session part service, and [InstructorSessionFragment]. The
 * session's transcript-action view model (TrainingDetailViewModel, the session details' tertiaryViewModel) too.
 */
class IltScreens(private val app: AppComponent) {

    init {
        app.viewModelProviders[TrainingSessionViewModel::class.java] = Provider<ViewModel> {
            TrainingSessionViewModel(
                app.session.trainingRepository.get(), app.session.trainingActionsRepository.get(),
                app.session.trainingMetaRepository.get(), app.session.trainingOfflineInformationRepository.get(),
                app.session.trainingDetailRepository.get(), app.session.iltRepository.get() as ILTRepository,
                app.userProvider.get(), app.secureStorage.get(), app.appAnalytics.get()
            )
        }
        app.viewModelProviders[InstructorSessionViewModel::class.java] = Provider<ViewModel> {
            InstructorSessionViewModel(
                IltSessionPartRepository(IltGetSessionPartService(app.networkClient.get()), app.networkUtilWrapper.get()),
                app.appAnalytics.get()
            )
        }
        app.viewModelProviders[TrainingDetailViewModel::class.java] = Provider<ViewModel> {
            TrainingDetailViewModel(
                app.userProvider.get(), app.appAnalytics.get(), app.session.trainingActionsRepository.get(),
                app.session.trainingMetaRepository.get(), app.session.trainingCommandFactory.get(),
                app.networkConnectivityLiveData.get()
            )
        }
        app.viewModelProviders[SessionDetailsViewModel::class.java] = Provider<ViewModel> {
            SessionDetailsViewModel(
                app.session.trainingRepository.get(), app.session.trainingActionsRepository.get(),
                app.session.trainingMetaRepository.get(), app.session.trainingOfflineInformationRepository.get(),
                app.session.trainingDetailRepository.get(), app.session.iltRepository.get() as ILTRepository,
                app.userProvider.get(), app.secureStorage.get(), app.appAnalytics.get()
            )
        }
    }

    /**
     * Whether [inject] serves this target.
     */
    operator fun contains(target: Any?): Boolean = target is EventDetailsFragment || target is InstructorSessionFragment

    fun inject(target: Any?) {
        if (target is InstructorSessionFragment) {
            target.viewModelFactory = app.viewModelFactory.get()
            return
        }
        val fragment = target as EventDetailsFragment
        fragment.viewModelFactory = app.viewModelFactory.get()
        fragment.glide = app.imageRequestFactory.get()
        fragment.networkMonitor = app.networkConnectivityLiveData.get()
    }
}
