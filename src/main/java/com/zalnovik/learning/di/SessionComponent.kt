/*
 * Builds the signed-in session's repositories, services and TrainingCommandFactory as providers.
 * Most providers create a new object on every get(); approvalRepository is the exception, since it
 * forwards to the shell's single lazy instance. The repositories for ILT, curriculum,
 * observations, smart cards and training ID lists reach the command factory as deferred proxies.
 * Each call on such a proxy re-reads its provider, so a provider that is reassigned later still
 * takes effect. The init block hands several providers to AppComponent and registers
 * MainActivityViewModel. Many lambdas read properties declared further down, so get() must not run
 * until construction has finished.
 */
package com.zalnovik.learning.di

import com.zalnovik.learning.repositories.ApprovalRepository
import com.zalnovik.learning.repositories.GoalRepository
import com.zalnovik.learning.repositories.CurriculumRepository
import com.zalnovik.learning.repositories.ICurriculumRepository
import com.zalnovik.learning.services.CurriculumService
import com.zalnovik.learning.repositories.IILTRepository
import com.zalnovik.learning.repositories.ILTRepository
import com.zalnovik.learning.services.ILTService
import unnamed.EventSessionRepository
import unnamed.TrainingBoxDao
import unnamed.TrainingIdRepository
import unnamed.TrainingMetaBoxRepository
import unnamed.TrainingIdRepositoryProvider
import unnamed.UserMetricsRepositoryProvider
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.SkillsRepository
import com.zalnovik.learning.repositories.TrainingActionsRepository
import com.zalnovik.learning.repositories.TrainingDetailRepository
import com.zalnovik.learning.repositories.TrainingIdListRepository
import com.zalnovik.learning.repositories.TrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.TrainingRepository
import com.zalnovik.learning.repositories.lxp.FileUploadRepository
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import com.zalnovik.learning.services.AICCService
import com.zalnovik.learning.services.CheckRemoteFileService
import com.zalnovik.learning.services.GoalServices
import com.zalnovik.learning.services.ITrainingService
import com.zalnovik.learning.services.SkillsService
import com.zalnovik.learning.services.SplunkServices
import com.zalnovik.learning.services.SubmitActionService
import com.zalnovik.learning.services.TrainingIdListService
import com.zalnovik.learning.services.PlaylistService
import com.zalnovik.learning.services.TrainingLegacyInfoService
import com.zalnovik.learning.services.TrainingService
import com.zalnovik.learning.services.content.LockContentService
import com.zalnovik.learning.services.content.ManifestService
import com.zalnovik.learning.services.content.StateService
import com.zalnovik.learning.services.lxp.MediaHubService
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
import androidx.lifecycle.ViewModel
import unnamed.CoroutineScopeFactory
import unnamed.CsodLogUtils
import unnamed.DownloadWorkerUtils
import unnamed.ObjectBoxTrainingOfflineDao
import unnamed.PlaylistDetailsRepository
import unnamed.SkillsDao
import unnamed.SplunkLogger
import unnamed.StatusErrorMapper
import unnamed.TrainingLegacyInfoRepository
import unnamed.ObservationDao
import unnamed.ObservationRepositoryImpl
import unnamed.TrainingCommandFactory
import unnamed.MainActivityViewModel
import unnamed.UserMetricsRepository

/**
 * The providers of the signed-in session's graph: MainActivity's view model (MainActivityViewModel) and the
 * repositories it needs. Kept apart from [AppComponent]
 * because it reaches into the LMS, check-ins, goals, skills and observation parts; it joins the
 * build when those come in. To join it, AppComponent gets
 *
 *     val session = SessionComponent(this)
 *     fun createObservationNoteRepository(): ObservationNoteRepository = session.observationNoteRepository.get()
 *
 * and, in its init, `viewModelProviders[MainActivityViewModel::class.java] = Provider { session.trainingViewModel.get() }`.
 */
class SessionComponent(private val app: AppComponent) {

    /**
     * A new TrainingService comes with each get(), so the repositories below that call it never
     * share one service object.
     */
    val trainingService: Provider<ITrainingService> = Provider { TrainingService(app.networkClient.get()) }

    val trainingRepository: Provider<ITrainingRepository> = Provider {
        // Each get() builds a fresh TrainingRepository. The view model and the command factory
        // therefore hold separate instances.
        TrainingRepository(app.userProvider.get(), app.boxStore.get(), trainingService.get(), CoroutineScopeFactory)
    }

    /**
     * Shares the box store with the other repositories but builds its own TrainingService.
     */
    val trainingActionsRepository: Provider<ITrainingActionsRepository> =
        Provider { TrainingActionsRepository(app.boxStore.get(), trainingService.get(), CoroutineScopeFactory) }

    /**
     * Local only: it is built from the box store alone, with no service.
     */
    val trainingMetaRepository: Provider<ITrainingMetaRepository> = Provider { TrainingMetaBoxRepository(app.boxStore.get()) }

    val trainingDetailRepository: Provider<ITrainingDetailRepository> = Provider {
        TrainingDetailRepository(app.userProvider.get(), app.boxStore.get(), trainingService.get(), CoroutineScopeFactory)
    }

    /**
     * Its trainingRepository.get() call yields another new TrainingRepository, separate from the
     * one the caller may already hold.
     */
    val trainingOfflineInformationRepository: Provider<ITrainingOfflineInformationRepository> = Provider {
        TrainingOfflineInformationRepository(
            app.userProvider.get(),
            ObjectBoxTrainingOfflineDao(app.boxStore.get()),
            trainingRepository.get(),
            LockContentService(app.networkClient.get()),
            CoroutineScopeFactory
        )
    }

    /**
     * This custom getter reads app.shell on every access and returns the shell's provider itself.
     * Its get() returns the one lazily created ApprovalRepository, so MainActivity's view model
     * and the command factory share it.
     */
    val approvalRepository: Provider<ApprovalRepository> get() = app.shell.approvalRepository

    /**
     * Forwards to the shell's provider on each access. Unlike approvals, every get() there builds
     * a new UserPreferencesRepository.
     */
    val userPreferencesRepository: Provider<IUserPreferencesRepository> get() = app.shell.userPreferencesRepository

    /**
     * Wrapping in a new Provider defers reading app.shell until get(), and narrows the type to the
     * interface.
     */
    val notificationCenterRepository: Provider<INotificationCenterRepository> =
        Provider { app.shell.notificationCenterRepository.get() }

    /**
     * The user is read once, so the service, the repository and SkillsDao all receive the same
     * user object.
     */
    val skillsRepository: Provider<ISkillsRepository> = Provider {
        val user = app.userProvider.get()
        // app.dbUtils.get() is called twice, once for the repository and once for SkillsDao.
        SkillsRepository(
            SkillsService(app.networkClient.get(), user),
            user,
            app.dbUtils.get(),
            SkillsDao(app.boxStore.get(), user, app.dbUtils.get()),
            app.userRepository.get()
        )
    }

    val goalRepository: Provider<IGoalRepository> =
        Provider { GoalRepository(GoalServices(app.networkClient.get()), app.networkUtilWrapper.get()) }

    /**
     * app.checkIns is only reached when get() runs, so check-ins need not exist when this
     * component is built.
     */
    val checkInsRepository: Provider<ICheckInsRepository> = Provider { app.checkIns.checkInsRepository.get() }

    // The repositories of the training commands whose classes are not in the build yet: assigned by the
    // part that brings each in (ILT, curriculum, LXP smart cards).


    var curriculumRepository: Provider<ICurriculumRepository> = Provider {
        // Until another part replaces the provider, each get() builds a new CurriculumRepository
        // that has its own TrainingRepository.
        CurriculumRepository(app.boxStore.get(), CurriculumService(app.networkClient.get()), CoroutineScopeFactory, trainingRepository.get())
    }

    /**
     * A var, so it can be replaced. The command factory's proxy reads this property on each call,
     * so a replacement also reaches factories that are already built.
     */
    var iltRepository: Provider<IILTRepository> = Provider {
        // The cast to TrainingIdRepository happens at get() time. If the holder's result has
        // another type, the get() fails, not construction.
        ILTRepository(
            ILTService(app.networkClient.get(), app.userProvider.get()),
            EventSessionRepository(app.boxStore.get()),
            TrainingBoxDao(app.boxStore.get()),
            TrainingIdRepositoryProvider(app.boxStoreHolder).get() as TrainingIdRepository,
            trainingActionsRepository.get(),
            trainingRepository.get(),
            app.appExecutors.get()
        )
    }

    /**
     * A getter that reads app.lxpDetail on each access, so the LXP detail part is needed only when
     * this property is used.
     */
    val smartCardDetailViewRepository: Provider<ISmartCardDetailViewRepository> get() = app.lxpDetail.smartCardDetailViewRepository


    /**
     * The logger exposed as CsodLogUtils sends through SplunkServices for the current user.
     */
    val csodLogUtils: Provider<CsodLogUtils> =
        Provider { SplunkLogger(SplunkServices(app.networkClient.get()), app.userProvider.get()) }

    /**
     * Also given to app.shellScreens in init. Every get() builds a new list repository together
     * with a new TrainingRepository.
     */
    val trainingIdListRepository: Provider<ITrainingIdListRepository> = Provider {
        TrainingIdListRepository(app.userProvider.get(), app.boxStore.get(), TrainingIdListService(app.networkClient.get()), CoroutineScopeFactory,
            trainingRepository.get())
    }

    val playlistDetailsRepository: Provider<PlaylistDetailsRepository> =
        Provider { PlaylistDetailsRepository(app.boxStore.get(), PlaylistService(app.networkClient.get())) }

    /**
     * Shared by the command factory, which receives one instance per factory build.
     */
    val submitActionService: Provider<SubmitActionService> = Provider { SubmitActionService(app.networkClient.get()) }

    /**
     * Built per view model with every command's repositories and services. The repositories that
     * no class of the build implements yet are handed over as [deferred] instances: the factory
     * (and MainActivity's view model, which only holds it) can be built, and a command that uses
     * one fails when it runs until the part assigns its provider. The training lists are deferred
     * too, so their box opens when a command first uses them.
     */
    val trainingCommandFactory: Provider<TrainingCommandFactory> = Provider {
        // Six of the arguments are deferred proxies. Each call on one of them invokes its lambda,
        // and the lambdas for the ID list, curriculum and ILT repositories build a new repository
        // for that call. The observation lambdas read app.observationChecklistRepository and
        // app.observationAttachmentRepository at call time, so ObservationScreens may assign them
        // after this factory is built. Every other argument is resolved at once, including
        // loginBridgeService and observationNoteRepository, which are declared below. For that
        // reason this get() must not run during construction.
        TrainingCommandFactory(
            app.userProvider.get(),
            trainingActionsRepository.get(),
            trainingRepository.get(),
            trainingMetaRepository.get(),
            deferred { trainingIdListRepository.get() },
            TrainingLegacyInfoRepository(app.boxStore.get(), TrainingLegacyInfoService(app.networkClient.get())),
            trainingOfflineInformationRepository.get(),
            deferred { curriculumRepository.get() },
            approvalRepository.get(),
            playlistDetailsRepository.get(),
            deferred { app.observationChecklistRepository.get() },
            deferred { app.observationAttachmentRepository.get() },
            observationNoteRepository.get(),
            FileUploadRepository(MediaHubService(app.apiClientProvider.get(), StatusErrorMapper())),
            deferred { iltRepository.get() },
            deferred { smartCardDetailViewRepository.get() },
            app.shell.approvalActionService.get(),
            app.networkClient.get(),
            app.appAnalytics.get(),
            app.featureFlagProvider.get(),
            app.app,
            app.secureStorage.get(),
            CheckRemoteFileService(app.networkClient.get()),
            loginBridgeService.get(),
            ManifestService(app.networkClient.get()),
            StateService(app.networkClient.get()),
            submitActionService.get(),
            AICCService(app.networkClient.get()),
            app.networkUtilWrapper.get(),
            app.dialogLauncher.get(),
            app.externalLinkOpener.get(),
            DownloadWorkerUtils,
            csodLogUtils.get(),
            CoroutineScopeFactory,
            app.customTabsLauncherUiUtil.get()
        )
    }

    /**
     * Declared after trainingCommandFactory but read only inside lambdas, so declaration order
     * does not matter once construction has finished.
     */
    val loginBridgeService: Provider<LoginBridgeService> = Provider { LoginBridgeService(app.networkClient.get()) }

    /**
     * A new DAO per get(); the note repository takes one each time it is built.
     */
    val observationDao: Provider<ObservationDao> = Provider { ObservationDao(app.boxStore.get()) }

    val observationNoteDataService: Provider<ObservationNoteDataService> =
        Provider { ObservationNoteDataService(app.networkClient.get()) }

    /**
     * Two classes share the name UserMetricsRepository. The imported one is the box-backed object
     * cast from the holder, while the fully qualified one is the repository this provider returns.
     */
    val userMetricsRepository: Provider<IUserMetricsRepository> =
        Provider { com.zalnovik.learning.repositories.UserMetricsRepository(UserMetricsRepositoryProvider(app.boxStoreHolder).get() as UserMetricsRepository, app.userProvider.get(),
            com.zalnovik.learning.services.UserMetricsService(app.networkClient.get()), CoroutineScopeFactory) }

    /**
     * Built per get() from the note service, the network util, a fresh ObservationDao and a fresh
     * ObservationRepositoryImpl. The command factory and MainActivity's view model therefore each
     * get their own instance.
     */
    val observationNoteRepository: Provider<ObservationNoteRepository> = Provider {
        ObservationNoteRepository(
            observationNoteDataService.get(),
            app.networkUtilWrapper.get(),
            observationDao.get(),
            ObservationRepositoryImpl(app.boxStore.get()),
            app.userProvider.get()
        )
    }

    /**
     * Each get() assembles a complete view model graph: new repositories, a new command factory,
     * and the shared ApprovalRepository.
     */
    val trainingViewModel: Provider<MainActivityViewModel> = Provider {
        MainActivityViewModel(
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
            checkInsRepository.get(),
            app.imageRequestFactory.get(),
            trainingIdListRepository.get()
        )
    }

    /**
     * Only provider objects are handed out here, and no get() runs. That keeps the forward
     * references inside the lambdas safe while construction is still going on.
     */
    init {
        app.trainingOfflineInformationRepository = trainingOfflineInformationRepository
        // app.shellScreens is read during construction, so it must already be initialized when
        // SessionComponent is built.
        app.shellScreens.trainingIdListRepository = trainingIdListRepository
        // Re-wrapped because the map holds Provider<ViewModel> values; each lookup builds a new
        // MainActivityViewModel.
        app.viewModelProviders[MainActivityViewModel::class.java] = Provider<ViewModel> { trainingViewModel.get() }
    }

    /**
     * An instance of interface [T] that gets the real object from [provider] on each call (Dagger's
     * Lazy/Provider injection for a constructor that takes the plain type).
     */
    internal inline fun <reified T : Any> deferred(noinline provider: () -> T): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            try {
                // Java's proxy passes null for methods without parameters, which becomes an empty
                // argument array. provider() runs on every call, including calls to toString,
                // equals and hashCode.
                method.invoke(provider(), *(args ?: emptyArray()))
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // Unwraps the reflection wrapper, so callers see the exception the real object
                // threw rather than InvocationTargetException.
                throw e.targetException
            }
        } as T
}
