package com.zalnovik.learning.di

import com.zalnovik.learning.repositories.ApprovalRepository
import com.zalnovik.learning.repositories.ICheckInsRepository
import com.zalnovik.learning.repositories.IGoalRepository
import com.zalnovik.learning.repositories.INotificationCenterRepository
import com.zalnovik.learning.repositories.ISkillsRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingDetailRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.repositories.IUserMetricsRepository
import com.zalnovik.learning.repositories.IUserPreferencesRepository
import com.zalnovik.learning.repositories.ObservationNoteRepository
import com.zalnovik.learning.services.LoginBridgeService
import com.zalnovik.learning.services.ObservationNoteDataService
import javax.inject.Provider
import unnamed.CoroutineScopeFactory
import unnamed.ObservationDao
import unnamed.TrainingCommandFactory
import unnamed.TrainingViewModel4
import unnamed.UserMetricsRepository

/**
 * The providers of the signed-in session's graph: MainActivity's view model (TrainingViewModel4,
 * a.k.a. MainActivityViewModel) and the repositories it needs. Kept apart from [AppComponent]
 * because it reaches into the LMS, check-ins, goals, skills and observation parts; it joins the
 * build when those come in. To join it, AppComponent gets
 *
 *     val session = SessionComponent(this)
 *     fun createObservationNoteRepository(): ObservationNoteRepository = session.observationNoteRepository.get()
 *
 * and, in its init, `viewModelProviders[TrainingViewModel4::class.java] = Provider { session.trainingViewModel.get() }`.
 */
class SessionComponent(private val app: AppComponent) {

    lateinit var trainingOfflineInformationRepository: Provider<ITrainingOfflineInformationRepository>

    lateinit var trainingActionsRepository: Provider<ITrainingActionsRepository>

    lateinit var trainingRepository: Provider<ITrainingRepository>

    lateinit var trainingMetaRepository: Provider<ITrainingMetaRepository>

    lateinit var trainingDetailRepository: Provider<ITrainingDetailRepository>

    lateinit var approvalRepository: Provider<ApprovalRepository>

    lateinit var userPreferencesRepository: Provider<IUserPreferencesRepository>

    lateinit var notificationCenterRepository: Provider<INotificationCenterRepository>

    lateinit var skillsRepository: Provider<ISkillsRepository>

    lateinit var goalRepository: Provider<IGoalRepository>

    lateinit var checkInsRepository: Provider<ICheckInsRepository>

    lateinit var trainingCommandFactory: Provider<TrainingCommandFactory>

    val loginBridgeService: Provider<LoginBridgeService> = Provider { LoginBridgeService(app.networkClient.get()) }

    val observationDao: Provider<ObservationDao> = Provider { ObservationDao(app.boxStore.get()) }

    val observationNoteDataService: Provider<ObservationNoteDataService> =
        Provider { ObservationNoteDataService(app.networkClient.get()) }

    val userMetricsRepository: Provider<IUserMetricsRepository> =
        Provider { com.zalnovik.learning.repositories.UserMetricsRepository(UserMetricsRepository(app.boxStore.get()), app.userProvider.get()) }

    val observationNoteRepository: Provider<ObservationNoteRepository> = Provider {
        ObservationNoteRepository(
            observationNoteDataService.get(),
            app.networkUtilWrapper.get(),
            observationDao.get(),
            app.userProvider.get()
        )
    }

    val trainingViewModel: Provider<TrainingViewModel4> = Provider {
        TrainingViewModel4(
            app.userProvider.get(),
            trainingOfflineInformationRepository.get(),
            trainingActionsRepository.get(),
            trainingRepository.get(),
            trainingMetaRepository.get(),
            trainingDetailRepository.get(),
            observationNoteRepository.get(),
            userMetricsRepository.get(),
            app.appAnalytics.get(),
            app.dialogLauncher.get(),
            loginBridgeService.get(),
            approvalRepository.get(),
            app.secureStorage.get(),
            app.featureFlagProvider.get(),
            app.networkUtilWrapper.get(),
            trainingCommandFactory.get(),
            userPreferencesRepository.get(),
            app.loginUtil.get(),
            notificationCenterRepository.get(),
            app.userRepository.get(),
            app.externalLinkOpener.get(),
            CoroutineScopeFactory,
            skillsRepository.get(),
            goalRepository.get(),
            checkInsRepository.get()
        )
    }
}
