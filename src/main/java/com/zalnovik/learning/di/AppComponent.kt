/*
 * Builds and holds the app's dependencies as javax.inject Providers in a single object made from
 * the LearningApp. Providers made with singleton keep their first value; the plain Provider
 * lambdas here build a new object on each get. Lower layers (storage, platform, analytics,
 * network) feed the login and session providers through get calls inside lambdas, so nothing is
 * built until it is asked for. Screen-area components each receive this object while it is being
 * built. inject(Any?) sends a target to the matching overload or to the first component that
 * contains it, and throws for any other target.
 */
package com.zalnovik.learning.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.login.LoginCredentialsFragment
import com.zalnovik.learning.login.LoginDeviceRegistrationFragment
import com.zalnovik.learning.login.LoginSSOFragment
import com.zalnovik.learning.login.LoginSelectUserFragment
import com.zalnovik.learning.login.LoginUsernameFragment
import com.zalnovik.learning.login.loginmessage.LoginMessageActivity
import com.zalnovik.learning.login.mfa.LoginMFAFragment
import com.zalnovik.learning.pin.PinFragment
import com.zalnovik.learning.login.LoginPortalFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.MyObjectBox
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.FeaturesRepository
import com.zalnovik.learning.repositories.IObservationAttachmentRepository
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import com.zalnovik.learning.repositories.IPermissionsRepository
import com.zalnovik.learning.repositories.IThemeRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.IUserRepository
import com.zalnovik.learning.repositories.ObservationNoteRepository
import com.zalnovik.learning.repositories.UserRepository
import com.zalnovik.learning.services.CorpInfoService
import com.zalnovik.learning.services.CredentialsAuthenticationService
import com.zalnovik.learning.services.DeviceRegistrationService
import com.zalnovik.learning.services.GlobalSessionService
import com.zalnovik.learning.services.ISSOAuthenticationInfoService
import com.zalnovik.learning.services.MFAService
import com.zalnovik.learning.services.ObservationNoteDataService
import com.zalnovik.learning.services.ILoginMessageService
import com.zalnovik.learning.services.LoginMessageService
import com.zalnovik.learning.services.PinService
import com.zalnovik.learning.services.SSOAuthenticationInfoService
import com.zalnovik.learning.services.PushNotificationService
import com.zalnovik.learning.services.lxp.LxpConfigApiService
import io.objectbox.BoxStore
import javax.inject.Provider
import unnamed.SettingsProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import unnamed.AmplitudeEventCache
import unnamed.AnalyticsTracker
import unnamed.ApiClientProvider
import unnamed.AppAnalytics
import unnamed.AppExecutors
import unnamed.AuthSessionManager
import unnamed.BiometricAvailability
import unnamed.ConnectivityCheckerImpl
import unnamed.CookieStore
import unnamed.CoroutineScopeFactory
import unnamed.CustomTabsLauncherUiUtil
import unnamed.DbUtils
import unnamed.DialogHelper
import unnamed.UiHelper
import unnamed.DialogLauncher
import unnamed.EdcastTokenStore
import unnamed.ExternalLinkOpener
import unnamed.FeatureFlagProvider
import unnamed.FeatureToggles
import unnamed.FeaturesBoxRepository
import unnamed.ImageRequestFactory
import unnamed.LoginCredentialsViewModel
import unnamed.LoginHandler
import unnamed.LoginInfoManager
import unnamed.LoginMessageViewModel
import unnamed.LoginSessionManager
import unnamed.LoginUtil
import unnamed.LoginViewModel
import unnamed.LoginActivityViewModel
import unnamed.LoginViewModelFactory
import unnamed.LxpFeatureStore
import unnamed.LxpFeedsViewModel
import unnamed.LxpHeaderInterceptor
import unnamed.MapViewModelFactory
import unnamed.MfaBypassStore
import unnamed.MfaUserRepository
import unnamed.NetworkClient
import unnamed.NetworkConnectivityLiveData
import unnamed.NetworkUtilWrapper
import unnamed.ObservationDao
import unnamed.ObservationRepositoryImpl
import unnamed.OrgDetailAndUserInfoDao
import unnamed.PerformanceFeatureRepository
import unnamed.PinAuthViewModel
import unnamed.PinUtil
import unnamed.PortalLoginViewModel
import unnamed.PortalRedirectViewModel
import unnamed.LoginUsernameViewModel
import unnamed.PushTokenProvider
import unnamed.RunMode
import unnamed.SecureStoragePreferences
import unnamed.SyncErrorDialogHelper
import unnamed.PortalRedirectUtil
import unnamed.StatusErrorMapper
import unnamed.ThemeRepositoryImpl
import unnamed.ServiceModule
import com.zalnovik.learning.repositories.FeaturesRepository_Factory
import unnamed.EwFactory
import unnamed.WebViewCookieStoreProvider
import unnamed.LoginSessionFactory
import unnamed.ContextHolder
import unnamed.PermissionsRepositoryProvider
import unnamed.RepositoryProvider
import unnamed.ThemeRepositoryProvider
import unnamed.InjectedProvider
import unnamed.LearningAppContextProvider
import unnamed.AnalyticsProvider
import unnamed.AppAnalyticsFactory
import unnamed.AppViewModelFactory
import unnamed.CredentialsAuthenticationServiceProvider
import unnamed.DeviceRegistrationServiceProvider
import unnamed.GlobalSessionServiceProvider
import unnamed.MFAServiceProvider
import unnamed.PinServiceProvider
import unnamed.PushNotificationServiceProvider
import unnamed.GalaxyLxpConfigApiServiceProvider
import unnamed.CoursesModule_ProvidesOfflineCoursePurgeManagerFactory
import com.zalnovik.learning.repositories.lxp.GalaxyConfigurationsRepository

/**
 * The application's object graph, written by hand in the shape Dagger generates: one provider per
 * class. Classes marked @Singleton (and the objects the app keeps once per process) are created
 * lazily once; every other provider builds a new object on each get().
 *
 * To bring in a class: add its provider next to the others of its area, and, where the class asks
 * for member injection, an inject(...) overload plus a branch in [inject] (Any?).
 *
 * A provider declared `lateinit var` stands for a class that the first commit lacks; the part that
 * writes the class assigns the provider (e.g. `trainingRepository = singleton { TrainingRepository(...) }`).
 */
class AppComponent(val app: LearningApp) {

    /**
     * Exposes the application itself as the Context.
     */
    val appContext: Context
        get() = app

    /**
     * Kotlin's lazy uses synchronized mode by default, so create runs at most once even if two
     * threads call get first together; if create throws, nothing is stored and the next get tries
     * again.
     */
    private fun <T> singleton(create: () -> T): Provider<T> {
        val instance = lazy(create)
        return Provider { instance.value }
    }

    /** The module the first commit's providers (PushNotificationServiceProvider ...) are made from. */
    internal val module = ServiceModule()

    /**
     * Wraps the app context for the module-based providers below that take a holder (connectivity
     * live data, analytics).
     */
    private val appHolder = ContextHolder(app)

    /**
     * Defers to provider.get on every call, so a singleton source still gives one instance and a
     * plain one still builds per call.
     */
    private fun <T> injected(provider: Provider<T>): InjectedProvider<T> = InjectedProvider { provider.get() }

    // ---------------------------------------------------------------- signed-in user

    /**
     * The user of the current session, set when login completes and cleared on logout.
     */
    var user: User? = null

    /**
     * Throws IllegalStateException with that message while user is null, so anything built from it
     * (the observation note repository, ObservationSyncStatusView) can only be created during a
     * signed-in session.
     */
    val userProvider: Provider<User> = Provider { checkNotNull(user) { "No user is signed in" } }

    // ---------------------------------------------------------------- storage

    val boxStore: Provider<BoxStore> = singleton { MyObjectBox.builder().androidContext(app).build() }

    /** The BoxStore as the instance the first commit's repository providers (BoxStoreProvider ...) read; opened on first use. */
    internal val boxStoreHolder: ContextHolder by lazy { ContextHolder(boxStore.get()) }

    /**
     * One secure storage instance, shared by the token store, the bypass store, the cookie store
     * and the network client.
     */
    val secureStorage: Provider<SecureStoragePreferences> = singleton { SecureStoragePreferences(app) }

    val loginInfoManager: Provider<LoginInfoManager> = singleton { LoginInfoManager(app) }

    /**
     * Built once over the same secure storage, so all token reads and writes go through one store.
     */
    val edcastTokenStore: Provider<EdcastTokenStore> = singleton { EdcastTokenStore(secureStorage.get(), app) }

    /**
     * Not a singleton: each get builds a new MfaBypassStore over the shared secure storage.
     */
    val mfaBypassStore: Provider<MfaBypassStore> = Provider { MfaBypassStore(secureStorage.get()) }

    /**
     * A new DbUtils per get.
     */
    val dbUtils: Provider<DbUtils> = Provider { DbUtils() }

    /**
     * A new repository per get; all of them read the single BoxStore, which opens on the first
     * such get.
     */
    val userRepository: Provider<IUserRepository> = Provider { UserRepository(boxStore.get()) }

    /**
     * Each get makes a new PermissionsRepositoryProvider over the box store holder and returns its
     * result.
     */
    val permissionsRepository: Provider<IPermissionsRepository> = Provider { PermissionsRepositoryProvider(module, boxStoreHolder).get() }

    /**
     * Created with the component, but the ThemeRepositoryImpl lambda runs only when asked, so the
     * BoxStore isn't opened here.
     */
    private val themeRepositoryProvider = ThemeRepositoryProvider(module, InjectedProvider { ThemeRepositoryImpl(boxStore.get()) })

    /**
     * Each get delegates to the provider object made above.
     */
    val themeRepository: Provider<IThemeRepository> = Provider { themeRepositoryProvider.get() }

    /**
     * Three box-backed sources, each built only when the factory asks for it.
     */
    private val featuresRepositoryFactory = FeaturesRepository_Factory(
        InjectedProvider { FeaturesBoxRepository(boxStore.get()) },
        InjectedProvider { LxpFeatureStore(boxStore.get()) },
        InjectedProvider { PerformanceFeatureRepository(boxStore.get()) }
    )

    /**
     * mfaUserRepository receives this factory itself rather than this Provider.
     */
    val featuresRepository: Provider<FeaturesRepository> = Provider { featuresRepositoryFactory.get() }

    /**
     * Each get makes a new RepositoryProvider over the box store holder and casts its result; a
     * result of any other type throws ClassCastException at that get.
     */
    val orgDetailAndUserInfoDao: Provider<OrgDetailAndUserInfoDao> = Provider { RepositoryProvider(module, boxStoreHolder).get() as OrgDetailAndUserInfoDao }

    // ---------------------------------------------------------------- platform and analytics

    val appExecutors: Provider<AppExecutors> = singleton { AppExecutors() }

    /**
     * A new ConnectivityCheckerImpl per get; the network client, being a singleton, keeps the one
     * it got first.
     */
    val networkUtilWrapper: Provider<NetworkUtilWrapper> = Provider { ConnectivityCheckerImpl(app) }

    /**
     * The module provider object is used directly, without singleton wrapping.
     */
    val networkConnectivityLiveData: Provider<NetworkConnectivityLiveData> = LearningAppContextProvider(module, appHolder)

    /**
     * One cache, shared by appAnalytics and analyticsTracker below.
     */
    val amplitudeEventCache: Provider<AmplitudeEventCache> = singleton { AmplitudeEventCache() }

    /**
     * The provider's get serves as the factory, so the analytics object is built once, on first
     * request.
     */
    val appAnalytics: Provider<AppAnalytics> = singleton(AnalyticsProvider(appHolder, injected(amplitudeEventCache), module)::get)

    /**
     * The factory gets the analytics and cache providers themselves, so it reads the same
     * singletons as everyone else.
     */
    val analyticsTracker: Provider<AnalyticsTracker> = singleton(
        AppAnalyticsFactory(module, injected(appAnalytics), injected(networkUtilWrapper), injected(amplitudeEventCache))::get
    )

    /**
     * A new DialogHelper on every get, also for each injected view and UiHelper.
     */
    val dialogLauncher: Provider<DialogLauncher> = Provider { DialogHelper() }

    /**
     * A new instance per get.
     */
    val customTabsLauncherUiUtil: Provider<CustomTabsLauncherUiUtil> = Provider { CustomTabsLauncherUiUtil() }

    /**
     * Built by the module from the analytics, dialog and custom-tabs providers and the
     * CoroutineScopeFactory object; not wrapped in singleton.
     */
    val externalLinkOpener: Provider<ExternalLinkOpener> = AppViewModelFactory(
        module, injected(appAnalytics), injected(dialogLauncher), InjectedProvider { CoroutineScopeFactory }, injected(customTabsLauncherUiUtil)
    )

    /**
     * singleton only defers getInstance to first use; the library already returns its default-app
     * instance.
     */
    val configRepository: Provider<FirebaseRemoteConfig> = singleton { FirebaseRemoteConfig.getInstance() }

    /**
     * Built once from the app context and the remote config.
     */
    val featureFlagProvider: Provider<FeatureFlagProvider> = singleton { FeatureToggles(app, configRepository.get()) }

    /**
     * This component always gives NORMAL.
     */
    val runMode: Provider<RunMode> = Provider { RunMode.NORMAL }

    // ---------------------------------------------------------------- network

    val cookieStore: Provider<CookieStore> = singleton(WebViewCookieStoreProvider(module, injected(secureStorage))::get)

    /**
     * Built once, on first get; the client keeps the collaborators it received then, including the
     * single connectivity checker made at that moment.
     */
    val networkClient: Provider<NetworkClient> = singleton {
        NetworkClient(
            cookieStore.get(),
            appExecutors.get(),
            secureStorage.get(),
            appAnalytics.get(),
            networkUtilWrapper.get(),
            loginInfoManager.get()
        )
    }

    val apiClientProvider: Provider<ApiClientProvider> = singleton {
        // apply sets the fields in order on the new ApiClientProvider before it is stored as the
        // singleton.
        ApiClientProvider().apply {
            // The token store serves as the session manager and the connectivity wrapper as
            // preferences, both fixed at first get.
            sessionManager = edcastTokenStore.get()
            preferences = networkUtilWrapper.get()
            // The LXP token goes with every call (X-Api-Token); the host is set when the token is fetched (LoginUtil).
            config = LxpHeaderInterceptor(edcastTokenStore.get())
            // Reads config from the previous line, so the interceptor is part of the client;
            // swapping the two lines would build the client without it.
            client = buildClient(listOfNotNull(config))
            // The literal parses to a valid URL, so toHttpUrlOrNull is non-null and the !! holds.
            baseUrl = "https://localhost/".toHttpUrlOrNull()!!
        }
    }

    /**
     * The same object serves as imageRequestFactory below, so both names give the same provider.
     */
    internal val imageRequestFactoryProvider = SettingsProvider(injected(cookieStore), injected(networkClient))

    val imageRequestFactory: Provider<ImageRequestFactory> = imageRequestFactoryProvider

    /**
     * A new service per get over the shared network client.
     */
    val corpInfoService: Provider<CorpInfoService> = Provider { CorpInfoService(networkClient.get()) }

    val ssoAuthenticationInfoService: Provider<ISSOAuthenticationInfoService> =
        singleton { SSOAuthenticationInfoService(networkClient.get()) }

    val credentialsAuthenticationService: Provider<CredentialsAuthenticationService> =
        CredentialsAuthenticationServiceProvider(module, injected(networkClient))

    /**
     * This provider and the four after it are module provider objects over the shared network
     * client, used without singleton wrapping.
     */
    val deviceRegistrationService: Provider<DeviceRegistrationService> = DeviceRegistrationServiceProvider(module, injected(networkClient))

    val globalSessionService: Provider<GlobalSessionService> = GlobalSessionServiceProvider(module, injected(networkClient))

    val mfaService: Provider<MFAService> = MFAServiceProvider(module, injected(networkClient))

    val pinService: Provider<PinService> = PinServiceProvider(module, injected(networkClient))

    /**
     * A new LoginMessageService per get.
     */
    val loginMessageService: Provider<ILoginMessageService> = Provider { LoginMessageService(networkClient.get()) }

    val pushNotificationService: Provider<PushNotificationService> = PushNotificationServiceProvider(module, injected(networkClient))

    internal val lxpConfigApiService: Provider<LxpConfigApiService> =
        GalaxyLxpConfigApiServiceProvider(module, injected(apiClientProvider), InjectedProvider { StatusErrorMapper() })

    // ---------------------------------------------------------------- login

    val loginHandler: Provider<LoginHandler> = singleton { LoginHandler() }

    /**
     * One PinUtil, shared by the login activity's view model and PinAuthViewModel.
     */
    val pinUtil: Provider<PinUtil> = singleton { PinUtil() }

    /**
     * A new BiometricAvailability per get.
     */
    val biometricAvailability: Provider<BiometricAvailability> = Provider { BiometricAvailability(app) }

    /**
     * Takes featuresRepositoryFactory directly; the let wraps the resulting factory so every get
     * asks it again.
     */
    val mfaUserRepository: Provider<MfaUserRepository> = EwFactory(
        module, injected(loginInfoManager), injected(corpInfoService), injected(userRepository), injected(permissionsRepository),
        featuresRepositoryFactory, injected(themeRepository), injected(networkClient), injected(dbUtils)
    ).let { factory -> Provider { factory.get() } }

    /**
     * A new LoginUtil per get. It mixes singletons (network client, user handler, token store, API
     * client) with objects built for it (services, bypass store, repositories).
     */
    val loginUtil: Provider<LoginUtil> = Provider {
        // boxStore.get() opens the store if it isn't yet, and boxFor gives the User box.
        LoginUtil(
            ssoAuthenticationInfoService.get(),
            credentialsAuthenticationService.get(),
            deviceRegistrationService.get(),
            globalSessionService.get(),
            networkClient.get(),
            userRepository.get(),
            loginHandler.get(),
            edcastTokenStore.get(),
            mfaBypassStore.get(),
            mfaUserRepository.get(),
            mfaService.get(),
            apiClientProvider.get(),
            boxStore.get().boxFor(User::class.java)
        )
    }

    /**
     * A new AuthSessionManager per get, each with its own service and repository objects over the
     * shared storage and network client.
     */
    val authSessionManager: Provider<AuthSessionManager> = Provider {
        AuthSessionManager(
            secureStorage.get(),
            networkClient.get(),
            loginInfoManager.get(),
            corpInfoService.get(),
            permissionsRepository.get(),
            themeRepository.get(),
            userRepository.get(),
            pinService.get(),
            mfaUserRepository.get()
        )
    }

    /**
     * A new PortalRedirectUtil per get over a new CorpInfoService.
     */
    val portalRedirectUtil: Provider<PortalRedirectUtil> =
        Provider { PortalRedirectUtil(ssoAuthenticationInfoService.get(), corpInfoService.get()) }

    /**
     * Built by the module from the push service provider and the CoroutineScopeFactory object; not
     * wrapped in singleton.
     */
    val pushTokenProvider: Provider<PushTokenProvider> = CoursesModule_ProvidesOfflineCoursePurgeManagerFactory(
        module, injected(pushNotificationService), InjectedProvider { CoroutineScopeFactory }
    )

    /**
     * A new repository per get over the config API service, the org detail dao and the shared
     * token store.
     */
    val galaxyConfigurationsRepository: Provider<GalaxyConfigurationsRepository> = Provider {
        GalaxyConfigurationsRepository(lxpConfigApiService.get(), orgDetailAndUserInfoDao.get(), edcastTokenStore.get())
    }

    /**
     * A new view model per get, including the one inside each loginViewModelFactory.
     */
    val loginCredentialsViewModel: Provider<LoginCredentialsViewModel> = Provider { LoginCredentialsViewModel(appAnalytics.get()) }

    /**
     * Each get builds a complete new set of login view models. LoginActivity takes one factory at
     * injection, and the login fragments reuse that activity's factory, so they share view models
     * only through it.
     */
    val loginViewModelFactory: Provider<LoginViewModelFactory> = Provider {
        // PortalRedirectViewModel and LoginUsernameViewModel each get their own
        // PortalRedirectUtil, since that provider builds per get.
        LoginViewModelFactory(
            PortalRedirectViewModel(portalRedirectUtil.get(), externalLinkOpener.get()),
            LoginUsernameViewModel(portalRedirectUtil.get()),
            loginCredentialsViewModel.get(),
            LoginActivityViewModel(
                loginUtil.get(),
                authSessionManager.get(),
                featureFlagProvider.get(),
                loginInfoManager.get(),
                loginHandler.get(),
                userRepository.get(),
                appAnalytics.get(),
                pushTokenProvider.get(),
                runMode.get(),
                externalLinkOpener.get(),
                networkUtilWrapper.get(),
                pinUtil.get(),
                dialogLauncher.get(),
                biometricAvailability.get(),
                edcastTokenStore.get()
            ),
            PortalLoginViewModel(portalRedirectUtil.get(), userRepository.get(), mfaUserRepository.get(), biometricAvailability.get()),
            PinAuthViewModel(imageRequestFactory.get(), appAnalytics.get(), userRepository.get(), dialogLauncher.get(), pinUtil.get()),
            LoginViewModel(loginUtil.get(), userRepository.get(), dialogLauncher.get(), customTabsLauncherUiUtil.get(), appAnalytics.get()),
            LxpFeedsViewModel(galaxyConfigurationsRepository.get(), orgDetailAndUserInfoDao.get(), loginUtil.get(), edcastTokenStore.get())
        )
    }

    /**
     * The view models that [viewModelFactory] creates, by class (Dagger's @IntoMap multibinding).
     */
    val viewModelProviders: MutableMap<Class<out ViewModel>, Provider<ViewModel>> = LinkedHashMap()

    /**
     * A new MapViewModelFactory per get over the viewModelProviders map, which starts empty here.
     */
    val viewModelFactory: Provider<ViewModelProvider.Factory> = Provider { MapViewModelFactory(viewModelProviders) }

    // ---------------------------------------------------------------- observation sync workers

    /** Assigned when repositories/ObservationChecklistRepository joins the build (observation part). */
    lateinit var observationChecklistRepository: Provider<IObservationChecklistRepository>

    /**
     * Calling this before the provider is assigned throws UninitializedPropertyAccessException
     * (lateinit).
     */
    fun createObservationChecklistRepository(): IObservationChecklistRepository = observationChecklistRepository.get()

    /** Assigned when repositories/ObservationAttachmentRepository joins the build (observation part). */
    lateinit var observationAttachmentRepository: Provider<IObservationAttachmentRepository>

    /**
     * Same rule: it throws until observationAttachmentRepository is assigned.
     */
    fun createObservationAttachmentRepository(): IObservationAttachmentRepository = observationAttachmentRepository.get()

    /**
     * Built fresh on each call, and only with a signed-in user, because userProvider.get throws
     * otherwise.
     */
    fun createObservationNoteRepository(): ObservationNoteRepository = ObservationNoteRepository(
        ObservationNoteDataService(networkClient.get()), networkUtilWrapper.get(), ObservationDao(boxStore.get()), ObservationRepositoryImpl(boxStore.get()), userProvider.get()
    )

    // ---------------------------------------------------------------- training download workers

    /** Assigned by SessionComponent (its trainingOfflineInformationRepository). */
    lateinit var trainingOfflineInformationRepository: Provider<ITrainingOfflineInformationRepository>

    /**
     * It throws UninitializedPropertyAccessException until trainingOfflineInformationRepository is
     * assigned.
     */
    fun createTrainingOfflineInformationRepository(): ITrainingOfflineInformationRepository = trainingOfflineInformationRepository.get()

    // ---------------------------------------------------------------- check-ins

    val checkIns = CheckInsComponent(this)
    /**
     * Components are constructed in declaration order while AppComponent itself is still being
     * built, each given this: properties declared above are set, those below (session, goals) are
     * still null during that constructor. checkInsTopics has no branch in inject(Any?).
     */
    val checkInsTopics = CheckInsTopicsComponent(this)

    /**
     * Reached from inject(Any?) through its contains check.
     */
    val checkInsDetail = CheckInsDetailComponent(this)
    /**
     * Has no branch in inject(Any?).
     */
    val checkInsShare = CheckInsShareComponent(this)
    /**
     * Reached from inject(Any?) through its contains check.
     */
    val checkInsEditTopic = CheckInsEditTopicComponent(this)
    /**
     * Has no branch in inject(Any?).
     */
    val personalNotes = PersonalNotesComponent(this)
    /**
     * Reached from inject(Any?) through its contains check.
     */
    val checkInsTopicDetail = CheckInsTopicDetailComponent(this)

    /**
     * This and the next two have no branch in inject(Any?).
     */
    val checkInsMore = CheckInsMoreComponent(this)
    val checkInsParticipant = CheckInsParticipantComponent(this)
    val checkInsWizard = CheckInsWizardComponent(this)

    // ---------------------------------------------------------------- LXP home, discover, channels, providers, search

    val lxpHome = LxpHomeComponent(this)
    /**
     * lxpHome comes before lxpSearch in inject(Any?), so a target that both contain goes to
     * lxpHome.
     */
    val lxpSearch = LxpSearchComponent(this)
    /**
     * This and the next two have no branch in inject(Any?).
     */
    val carouselViewAll = CarouselViewAllComponent(this)
    val providerScreens = ProviderScreens(this)
    val providerSearch = ProviderSearchScreens(this)
    /**
     * Reached from inject(Any?) through its contains check.
     */
    val globalSearch = GlobalSearchComponent(this)
    /**
     * This and the next two have no branch in inject(Any?).
     */
    val channels = ChannelsComponent(this)
    val channelSearch = ChannelSearchScreens(this)
    val viewAll = ViewAllComponent(this)

    // ---------------------------------------------------------------- LXP detail screens and the card pager

    val lxpDetail = LxpDetailComponent(this)

    /** The project card's file upload (media hub) and submission, for its upload and submission workers. */
    val mediaHubService: Provider<com.zalnovik.learning.services.lxp.IMediaHubService> =
        Provider { com.zalnovik.learning.services.lxp.MediaHubService(apiClientProvider.get(), StatusErrorMapper()) }
    /**
     * A new ProjectService per get, with its own StatusErrorMapper, over the shared API client.
     */
    val projectService: Provider<com.zalnovik.learning.services.lxp.IProjectService> =
        Provider { com.zalnovik.learning.services.lxp.ProjectService(apiClientProvider.get(), StatusErrorMapper()) }
    /**
     * Both quiz/poll and unified screens are checked in inject(Any?) after lxpDetail.
     */
    val lxpQuizPoll = LxpQuizPollScreens(this)
    val lxpUnified = LxpUnifiedScreens(this)

    // ---------------------------------------------------------------- app shell: notifications, approvals, QR, preferences

    val shell = ShellComponent(this)

    /**
     * The first screen group checked in inject(Any?) after the check-in and LXP home/search
     * components.
     */
    val shellScreens = ShellScreens(this)

    /**
     * Checked in inject(Any?) right after shellScreens.
     */
    val menuScreens = MenuScreens(this)
    val lmsHomeScreens = LmsHomeScreens(this)
    val moreActionsScreens = MoreActionsScreens(this)
    val myLearningScreens = MyLearningScreens(this)
    /**
     * Has no branch in inject(Any?).
     */
    val reasonScreens = ReasonScreens(this)
    /**
     * In inject(Any?) this and iltScreens are the last two components checked before the
     * exception.
     */
    val transcriptScreens = TranscriptScreens(this)
    val iltScreens = IltScreens(this)
    /**
     * Checked in inject(Any?) after myLearningScreens and before coursePlayerScreens.
     */
    val loDetailsScreens = LoDetailsScreens(this)
    /**
     * Checked in inject(Any?) after assessmentScreens, not in declaration order.
     */
    val catalogScreens = CatalogScreens(this)

    /**
     * Checked in inject(Any?) right after loDetailsScreens.
     */
    val coursePlayerScreens = CoursePlayerScreens(this)
    val assessmentScreens = AssessmentScreens(this)

    /**
     * Checked in inject(Any?) after catalogScreens.
     */
    val qrScanScreens = QrScanScreens(this)

    /**
     * Checked in inject(Any?) right before lxpDetail.
     */
    val approvalScreens = ApprovalScreens(this)

    /**
     * Checked in inject(Any?) after lxpUnified.
     */
    val skillsScreens = SkillsScreens(this)

    /**
     * Has no branch in inject(Any?).
     */
    val observationScreens = ObservationScreens(this)

    /**
     * Has no branch in inject(Any?).
     */
    val playerScreens = PlayerScreens(this)

    // ---------------------------------------------------------------- signed-in session: MainActivity's view model (MainActivityViewModel)

    val session = SessionComponent(this)

    // ---------------------------------------------------------------- goals

    val goals = GoalsComponent(this)

    // ---------------------------------------------------------------- member injection

    fun inject(activity: LoginActivity) {
        // The activity keeps this factory, and the login fragments read it from their activity
        // instead of building their own.
        activity.loginViewModelFactory = loginViewModelFactory.get()
    }

    fun inject(fragment: LoginPortalFragment) {
        // The cast throws ClassCastException unless the fragment sits in LoginActivity;
        // requireActivity throws if it isn't attached.
        fragment.viewModelFactory = (fragment.requireActivity() as LoginActivity).loginViewModelFactory
    }

    fun inject(fragment: LoginCredentialsFragment) {
        // Same precondition: hosted by LoginActivity.
        fragment.viewModelFactory = (fragment.requireActivity() as LoginActivity).loginViewModelFactory
    }

    fun inject(fragment: LoginUsernameFragment) {
        // Same precondition: hosted by LoginActivity.
        fragment.viewModelFactory = (fragment.requireActivity() as LoginActivity).loginViewModelFactory
    }

    /**
     * Reads session, so it must run after AppComponent construction has finished.
     */
    fun inject(view: com.zalnovik.learning.ui.ObservationSyncStatusView) {
        view.systemMessageUtil = dialogLauncher.get()
        view.commandFactory = session.trainingCommandFactory.get()
        view.appAnalytics = appAnalytics.get()
        // Throws IllegalStateException when no user is signed in.
        view.user = userProvider.get()
    }

    /**
     * Like the view above, but without a user, so it also works with no one signed in.
     */
    fun inject(view: com.zalnovik.learning.ui.DownloadStatusViewModern) {
        view.commandFactory = session.trainingCommandFactory.get()
        view.appAnalytics = appAnalytics.get()
        // Each injection gets a new helper over a new DialogHelper.
        view.syncUtils = SyncErrorDialogHelper(dialogLauncher.get())
    }

    /**
     * Gets the app-wide view model factory, not the login one.
     */
    fun inject(fragment: unnamed.MyChecklistFragment) {
        fragment.viewModelFactory = viewModelFactory.get()
        // A new connectivity live data per injection.
        fragment.networkConnectivityLiveData = networkConnectivityLiveData.get()
    }

    fun inject(fragment: com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteListFilterBottomSheetFragment) {
        // A new app-wide view model factory per injection.
        fragment.viewModelFactory = viewModelFactory.get()
    }

    fun inject(fragment: com.zalnovik.learning.observationChecklist.myChecklist.MyChecklistSortingOptionsFragment) {
        fragment.viewModelFactory = viewModelFactory.get()
        // Like MyChecklistFragment: app view model factory plus its own connectivity live data.
        fragment.networkConnectivityLiveData = networkConnectivityLiveData.get()
    }

    fun inject(fragment: LoginSSOFragment) {
        fragment.viewModelFactory = (fragment.requireActivity() as LoginActivity).loginViewModelFactory
        // Besides the login factory, it gets a new custom-tabs util.
        fragment.customTabsLauncherUiUtil = customTabsLauncherUiUtil.get()
    }

    fun inject(fragment: LoginSelectUserFragment) {
        // Same precondition: hosted by LoginActivity.
        fragment.viewModelFactory = (fragment.requireActivity() as LoginActivity).loginViewModelFactory
    }

    fun inject(fragment: LoginDeviceRegistrationFragment) {
        // Same precondition: hosted by LoginActivity.
        fragment.viewModelFactory = (fragment.requireActivity() as LoginActivity).loginViewModelFactory
    }

    fun inject(fragment: PinFragment) {
        // From the settings (MainActivity) the PIN is set up with the app's PinAuthViewModel (ShellScreens).
        fragment.viewModelFactory = (fragment.requireActivity() as? LoginActivity)?.loginViewModelFactory ?: viewModelFactory.get()
    }

    fun inject(fragment: LoginMFAFragment) {
        // Same precondition: hosted by LoginActivity.
        fragment.viewModelFactory = (fragment.requireActivity() as LoginActivity).loginViewModelFactory
    }

    fun inject(activity: LoginMessageActivity) {
        // The factory receives the providers themselves, not their values; its result is cast to
        // LoginMessageViewModel, and a new one is made per injection.
        activity.loginMessageActivityViewModel =
            LoginSessionFactory(userProvider, loginUtil, authSessionManager, loginMessageService, appAnalytics).get() as LoginMessageViewModel
        // A new custom-tabs util per injection.
        activity.customTabsLauncherUiUtil = customTabsLauncherUiUtil.get()
    }

    fun inject(activity: MainActivity) {
        // The app-wide view model factory, over the viewModelProviders map.
        activity.viewModelFactory = viewModelFactory.get()
        // A new UiHelper over a new DialogHelper.
        activity.uiHelper = UiHelper(dialogLauncher.get())
    }

    /**
     * Dispatches on the runtime class; used by [LearningApp.androidInjector].
     */
    fun inject(target: Any?) {
        // Branches are tried in order and the first match wins: exact types first, then component
        // contains checks, so a target that two components contain goes to the earlier one. Any
        // other target, null included, throws IllegalArgumentException naming its class.
        when (target) {
            is LoginActivity -> inject(target)
            is LoginPortalFragment -> inject(target)
            is LoginCredentialsFragment -> inject(target)
            is LoginUsernameFragment -> inject(target)
            is LoginSSOFragment -> inject(target)
            is LoginSelectUserFragment -> inject(target)
            is LoginDeviceRegistrationFragment -> inject(target)
            is PinFragment -> inject(target)
            is LoginMFAFragment -> inject(target)
            is LoginMessageActivity -> inject(target)
            is MainActivity -> inject(target)
            in checkIns -> checkIns.inject(target)
            in checkInsDetail -> checkInsDetail.inject(target)
            in checkInsEditTopic -> checkInsEditTopic.inject(target)
            in checkInsTopicDetail -> checkInsTopicDetail.inject(target)
            in lxpHome -> lxpHome.inject(target)
            in lxpSearch -> lxpSearch.inject(target)
            in globalSearch -> globalSearch.inject(target)
            in shellScreens -> shellScreens.inject(target)
            in menuScreens -> menuScreens.inject(target)
            in lmsHomeScreens -> lmsHomeScreens.inject(target)
            in moreActionsScreens -> moreActionsScreens.inject(target)
            in myLearningScreens -> myLearningScreens.inject(target)
            in loDetailsScreens -> loDetailsScreens.inject(target)
            in coursePlayerScreens -> coursePlayerScreens.inject(target)
            in assessmentScreens -> assessmentScreens.inject(target)
            in catalogScreens -> catalogScreens.inject(target)
            in qrScanScreens -> qrScanScreens.inject(target)
            in approvalScreens -> approvalScreens.inject(target)
            in lxpDetail -> lxpDetail.inject(target)
            in lxpQuizPoll -> lxpQuizPoll.inject(target)
            in lxpUnified -> lxpUnified.inject(target)
            in skillsScreens -> skillsScreens.inject(target)
            in transcriptScreens -> transcriptScreens.inject(target)
            in iltScreens -> iltScreens.inject(target)
            else -> throw IllegalArgumentException("No injector for ${target?.javaClass?.name}")
        }
    }
}
