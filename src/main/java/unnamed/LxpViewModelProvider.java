/*
 * Builds LxpDetailViewModel instances for dependency injection. The constructor stores one
 * provider or generated factory for each of the 35 dependencies. Each get() call asks every one of
 * them for a value, in field order, and passes the results by position to a new
 * LxpDetailViewModel. The stored providers are the only state kept between calls, so whether two
 * view models share a repository depends on what each provider returns. Nothing checks the
 * providers for null, so a null one fails only when get() reaches it.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.CurriculumCompletionProgressRepository;
import com.zalnovik.learning.repositories.CurriculumCompletionProgressRepository_Factory;
import com.zalnovik.learning.repositories.ICarouselOrderRepository;
import com.zalnovik.learning.repositories.ICheckInsRepository;
import com.zalnovik.learning.repositories.ICurriculumRepository;
import com.zalnovik.learning.repositories.IFeaturesRepository;
import com.zalnovik.learning.repositories.IILTRepository;
import com.zalnovik.learning.repositories.IMarketingBannerRepository;
import com.zalnovik.learning.repositories.IPlaylistDetailsRepository;
import com.zalnovik.learning.repositories.ITrainingActionsRepository;
import com.zalnovik.learning.repositories.ITrainingDetailRepository;
import com.zalnovik.learning.repositories.ITrainingIdListRepository;
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository;
import com.zalnovik.learning.repositories.ITrainingRepository;
import com.zalnovik.learning.repositories.IUserMetricsRepository;
import com.zalnovik.learning.repositories.IUserRepository;
import com.zalnovik.learning.repositories.MyObservationRepository;
import com.zalnovik.learning.repositories.MyObservationRepository_Factory;
import com.zalnovik.learning.repositories.ObservationAttachmentRepository;
import com.zalnovik.learning.repositories.ObservationAttachmentRepository_Factory;
import com.zalnovik.learning.repositories.ObservationChecklistRepository;
import com.zalnovik.learning.repositories.ObservationChecklistRepository_Factory;
import com.zalnovik.learning.repositories.ObservationNoteRepository;
import com.zalnovik.learning.repositories.ObservationNoteRepository_Factory;
import com.zalnovik.learning.repositories.RecentlyOpenedRepository;
import com.zalnovik.learning.repositories.RecentlyOpenedRepository_Factory;
import com.zalnovik.learning.repositories.RecentlySearchedRepository;
import com.zalnovik.learning.repositories.RecentlySearchedRepository_Factory;
import com.zalnovik.learning.repositories.SkillsRepository;
import com.zalnovik.learning.repositories.SkillsRepository_Factory;
import com.zalnovik.learning.repositories.lxp.IGalaxyConfigurationsRepository;
import com.zalnovik.learning.repositories.lxp.MyLearningsRepository;
import com.zalnovik.learning.repositories.lxp.MyLearningsRepository_Factory;
import com.zalnovik.learning.repositories.lxp.ProjectRepository;
import com.zalnovik.learning.repositories.lxp.ProjectRepository_Factory;

/**
 * Implemented as a raw InjectedProvider, so get() is declared to return Object and callers have to
 * cast the result to LxpDetailViewModel themselves.
 */
public final class LxpViewModelProvider
implements InjectedProvider {
    /**
     * The typed provider fields are filled from raw constructor parameters, which is an unchecked
     * assignment under erasure. A provider of the wrong element type is therefore not rejected
     * here; it fails later with a ClassCastException inside get(), when its value is assigned to
     * the typed local.
     */
    public final InjectedProvider<User> userProvider;
    /**
     * Providers from here through marketingBannerRepositoryProvider are resolved through
     * InjectedProvider.get(), so their values reach get() already typed and need no cast.
     */
    public final InjectedProvider<FeatureFlagProvider> featureFlagProviderProvider;
    public final InjectedProvider<AuthSessionManager> authSessionManagerProvider;
    public final InjectedProvider<IUserRepository> userRepositoryProvider;
    public final InjectedProvider<ITrainingIdListRepository> trainingIdListRepositoryProvider;
    public final InjectedProvider<AppAnalytics> appAnalyticsProvider;
    public final InjectedProvider<NetworkConnectivityLiveData> networkConnectivityLiveDataProvider;
    public final InjectedProvider<GalaxyLoginService> galaxyLoginServiceProvider;
    public final InjectedProvider<ITrainingOfflineInformationRepository> trainingOfflineInformationRepositoryProvider;
    public final InjectedProvider<ITrainingRepository> trainingRepositoryProvider;
    public final InjectedProvider<ITrainingDetailRepository> trainingDetailRepositoryProvider;
    public final InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider;
    public final InjectedProvider<ICurriculumRepository> curriculumRepositoryProvider;
    public final InjectedProvider<IUserMetricsRepository> userMetricsRepositoryProvider;
    public final InjectedProvider<ICarouselOrderRepository> carouselOrderRepositoryProvider;
    public final InjectedProvider<IMarketingBannerRepository> marketingBannerRepositoryProvider;
    /**
     * The seven fields from here through observationNoteRepositoryProvider hold generated
     * repository factories by their concrete classes rather than as InjectedProvider. For each of
     * them, get() casts the returned value to the matching repository type.
     */
    public final CurriculumCompletionProgressRepository_Factory curriculumCompletionProgressRepositoryProvider;
    public final RecentlyOpenedRepository_Factory recentlyOpenedRepositoryProvider;
    public final RecentlySearchedRepository_Factory recentlySearchedRepositoryProvider;
    public final ObservationChecklistRepository_Factory observationChecklistRepositoryProvider;
    public final ObservationAttachmentRepository_Factory observationAttachmentRepositoryProvider;
    public final MyObservationRepository_Factory myObservationRepositoryProvider;
    public final ObservationNoteRepository_Factory observationNoteRepositoryProvider;
    /**
     * The typed provider pattern resumes here and covers the ILT, playlist details and dialog
     * launcher dependencies.
     */
    public final InjectedProvider<IILTRepository> iltRepositoryProvider;
    public final InjectedProvider<IPlaylistDetailsRepository> playlistDetailsRepositoryProvider;
    public final InjectedProvider<DialogLauncher> dialogLauncherProvider;
    /**
     * Stored as an ObservableFactory. get() casts its value to AuthCookieRequestBuilder, so
     * whatever factory is stored here must produce that type or every get() call throws.
     */
    public final ObservableFactory authCookieRequestBuilderFactory;
    public final InjectedProvider<PushTokenProvider> pushTokenProviderProvider;
    public final InjectedProvider<ICheckInsRepository> checkInsRepositoryProvider;
    /**
     * Supplies the SecureStoragePreferences that get() passes to the view model in the
     * secureStorage2 position.
     */
    public final InjectedProvider<SecureStoragePreferences> secureStorage2Provider;
    public final InjectedProvider<IFeaturesRepository> featuresRepositoryProvider;
    /**
     * The last four fields again hold concrete factory or provider classes, and get() casts each
     * of their values to the repository type it needs.
     */
    public final SkillsRepository_Factory skillsRepositoryProvider;
    /**
     * Has its own provider class. Its value is cast to the configurations repository interface,
     * not to a concrete class.
     */
    public final GalaxyConfigurationsRepositoryProvider galaxyConfigurationsRepositoryProvider;
    public final ProjectRepository_Factory projectRepositoryProvider;
    public final MyLearningsRepository_Factory myLearningsRepositoryProvider;

    /**
     * Takes the 35 dependencies in the same order as the fields and as the view model's arguments
     * in get(). Every parameter is stored as given, with no null check and no call on it, so
     * building this provider never resolves a dependency. Two parameters are named differently
     * from their fields: networkLiveDataProvider fills networkConnectivityLiveDataProvider, and
     * myLearningsRepositoryFactory fills myLearningsRepositoryProvider. Renaming either side means
     * updating the assignment below too.
     */
    public LxpViewModelProvider(InjectedProvider userProvider, InjectedProvider featureFlagProviderProvider, InjectedProvider authSessionManagerProvider, InjectedProvider userRepositoryProvider, InjectedProvider trainingIdListRepositoryProvider, InjectedProvider appAnalyticsProvider, InjectedProvider networkLiveDataProvider, InjectedProvider galaxyLoginServiceProvider, InjectedProvider trainingOfflineInformationRepositoryProvider, InjectedProvider trainingRepositoryProvider, InjectedProvider trainingDetailRepositoryProvider, InjectedProvider trainingActionsRepositoryProvider, InjectedProvider curriculumRepositoryProvider, InjectedProvider userMetricsRepositoryProvider, InjectedProvider carouselOrderRepositoryProvider, InjectedProvider marketingBannerRepositoryProvider, CurriculumCompletionProgressRepository_Factory curriculumCompletionProgressRepositoryProvider, RecentlyOpenedRepository_Factory recentlyOpenedRepositoryProvider, RecentlySearchedRepository_Factory recentlySearchedRepositoryProvider, ObservationChecklistRepository_Factory observationChecklistRepositoryProvider, ObservationAttachmentRepository_Factory observationAttachmentRepositoryProvider, MyObservationRepository_Factory myObservationRepositoryProvider, ObservationNoteRepository_Factory observationNoteRepositoryProvider, InjectedProvider iltRepositoryProvider, InjectedProvider playlistDetailsRepositoryProvider, InjectedProvider dialogLauncherProvider, ObservableFactory authCookieRequestBuilderFactory, InjectedProvider pushTokenProviderProvider, InjectedProvider checkInsRepositoryProvider, InjectedProvider secureStorage2Provider, InjectedProvider featuresRepositoryProvider, SkillsRepository_Factory skillsRepositoryProvider, GalaxyConfigurationsRepositoryProvider galaxyConfigurationsRepositoryProvider, ProjectRepository_Factory projectRepositoryProvider, MyLearningsRepository_Factory myLearningsRepositoryFactory) {
        this.userProvider = userProvider;
        this.featureFlagProviderProvider = featureFlagProviderProvider;
        this.authSessionManagerProvider = authSessionManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.trainingIdListRepositoryProvider = trainingIdListRepositoryProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
        this.networkConnectivityLiveDataProvider = networkLiveDataProvider;
        this.galaxyLoginServiceProvider = galaxyLoginServiceProvider;
        this.trainingOfflineInformationRepositoryProvider = trainingOfflineInformationRepositoryProvider;
        this.trainingRepositoryProvider = trainingRepositoryProvider;
        this.trainingDetailRepositoryProvider = trainingDetailRepositoryProvider;
        this.trainingActionsRepositoryProvider = trainingActionsRepositoryProvider;
        this.curriculumRepositoryProvider = curriculumRepositoryProvider;
        this.userMetricsRepositoryProvider = userMetricsRepositoryProvider;
        this.carouselOrderRepositoryProvider = carouselOrderRepositoryProvider;
        this.marketingBannerRepositoryProvider = marketingBannerRepositoryProvider;
        this.curriculumCompletionProgressRepositoryProvider = curriculumCompletionProgressRepositoryProvider;
        this.recentlyOpenedRepositoryProvider = recentlyOpenedRepositoryProvider;
        this.recentlySearchedRepositoryProvider = recentlySearchedRepositoryProvider;
        this.observationChecklistRepositoryProvider = observationChecklistRepositoryProvider;
        this.observationAttachmentRepositoryProvider = observationAttachmentRepositoryProvider;
        this.myObservationRepositoryProvider = myObservationRepositoryProvider;
        this.observationNoteRepositoryProvider = observationNoteRepositoryProvider;
        this.iltRepositoryProvider = iltRepositoryProvider;
        this.playlistDetailsRepositoryProvider = playlistDetailsRepositoryProvider;
        this.dialogLauncherProvider = dialogLauncherProvider;
        this.authCookieRequestBuilderFactory = authCookieRequestBuilderFactory;
        this.pushTokenProviderProvider = pushTokenProviderProvider;
        this.checkInsRepositoryProvider = checkInsRepositoryProvider;
        this.secureStorage2Provider = secureStorage2Provider;
        this.featuresRepositoryProvider = featuresRepositoryProvider;
        this.skillsRepositoryProvider = skillsRepositoryProvider;
        this.galaxyConfigurationsRepositoryProvider = galaxyConfigurationsRepositoryProvider;
        this.projectRepositoryProvider = projectRepositoryProvider;
        this.myLearningsRepositoryProvider = myLearningsRepositoryFactory;
    }

    /**
     * Resolves every dependency into a local before constructing anything. If one provider throws,
     * the whole call fails and no half-built view model is returned. Each successful call creates
     * a new LxpDetailViewModel.
     */
    @Override
    public final Object get() {
        // Providers are asked strictly top to bottom, so any side effect of one provider's get()
        // happens before the providers listed after it are asked.
        User user = this.userProvider.get();
        FeatureFlagProvider featureFlagProvider = this.featureFlagProviderProvider.get();
        AuthSessionManager authSessionManager = this.authSessionManagerProvider.get();
        IUserRepository iUserRepository = this.userRepositoryProvider.get();
        ITrainingIdListRepository iTrainingIdListRepository = this.trainingIdListRepositoryProvider.get();
        AppAnalytics appAnalytics = this.appAnalyticsProvider.get();
        NetworkConnectivityLiveData networkConnectivityLiveData = this.networkConnectivityLiveDataProvider.get();
        // The login service goes into a local named loginUtil, and it is passed in the eighth
        // position to match the field order.
        GalaxyLoginService loginUtil = this.galaxyLoginServiceProvider.get();
        ITrainingOfflineInformationRepository iTrainingOfflineInformationRepository = this.trainingOfflineInformationRepositoryProvider.get();
        ITrainingRepository iTrainingRepository = this.trainingRepositoryProvider.get();
        ITrainingDetailRepository iTrainingDetailRepository = this.trainingDetailRepositoryProvider.get();
        ITrainingActionsRepository iTrainingActionsRepository = this.trainingActionsRepositoryProvider.get();
        ICurriculumRepository iCurriculumRepository = this.curriculumRepositoryProvider.get();
        IUserMetricsRepository iUserMetricsRepository = this.userMetricsRepositoryProvider.get();
        ICarouselOrderRepository iCarouselOrderRepository = this.carouselOrderRepositoryProvider.get();
        IMarketingBannerRepository iMarketingBannerRepository = this.marketingBannerRepositoryProvider.get();
        CurriculumCompletionProgressRepository curriculumCompletionProgressRepository = (CurriculumCompletionProgressRepository)this.curriculumCompletionProgressRepositoryProvider.get();
        RecentlyOpenedRepository recentlyOpenedRepository = (RecentlyOpenedRepository)this.recentlyOpenedRepositoryProvider.get();
        RecentlySearchedRepository recentlySearchedRepository = (RecentlySearchedRepository)this.recentlySearchedRepositoryProvider.get();
        ObservationChecklistRepository observationChecklistRepository = (ObservationChecklistRepository)this.observationChecklistRepositoryProvider.get();
        ObservationAttachmentRepository observationAttachmentRepository = (ObservationAttachmentRepository)this.observationAttachmentRepositoryProvider.get();
        MyObservationRepository myObservationRepository = (MyObservationRepository)this.myObservationRepositoryProvider.get();
        ObservationNoteRepository observationNoteRepository = (ObservationNoteRepository)this.observationNoteRepositoryProvider.get();
        IILTRepository iILTRepository = this.iltRepositoryProvider.get();
        IPlaylistDetailsRepository iPlaylistDetailsRepository = this.playlistDetailsRepositoryProvider.get();
        DialogLauncher dialogLauncher = this.dialogLauncherProvider.get();
        // Same cast pattern for the request builder produced by the ObservableFactory.
        AuthCookieRequestBuilder authCookieRequestBuilder = (AuthCookieRequestBuilder)this.authCookieRequestBuilderFactory.get();
        PushTokenProvider pushTokenProvider = this.pushTokenProviderProvider.get();
        ICheckInsRepository iCheckInsRepository = this.checkInsRepositoryProvider.get();
        SecureStoragePreferences secureStorage2 = this.secureStorage2Provider.get();
        IFeaturesRepository iFeaturesRepository = this.featuresRepositoryProvider.get();
        SkillsRepository skillsRepository = (SkillsRepository)this.skillsRepositoryProvider.get();
        // The last three dependencies again come from concrete factory or provider classes and are
        // cast to their target types before use.
        IGalaxyConfigurationsRepository iGalaxyConfigurationsRepository = (IGalaxyConfigurationsRepository)this.galaxyConfigurationsRepositoryProvider.get();
        ProjectRepository projectRepository = (ProjectRepository)this.projectRepositoryProvider.get();
        MyLearningsRepository myLearningsRepository = (MyLearningsRepository)this.myLearningsRepositoryProvider.get();
        // The argument order must match the LxpDetailViewModel constructor exactly. If two of its
        // parameters share a type, swapping them would still compile, so keep this list aligned
        // with the locals above and with the field order when adding or removing a dependency.
        return new LxpDetailViewModel(user, featureFlagProvider, authSessionManager, iUserRepository, iTrainingIdListRepository, appAnalytics, networkConnectivityLiveData, loginUtil, iTrainingOfflineInformationRepository, iTrainingRepository, iTrainingDetailRepository, iTrainingActionsRepository, iCurriculumRepository, iUserMetricsRepository, iCarouselOrderRepository, iMarketingBannerRepository, curriculumCompletionProgressRepository, recentlyOpenedRepository, recentlySearchedRepository, observationChecklistRepository, observationAttachmentRepository, myObservationRepository, observationNoteRepository, iILTRepository, iPlaylistDetailsRepository, dialogLauncher, authCookieRequestBuilder, pushTokenProvider, iCheckInsRepository, secureStorage2, iFeaturesRepository, skillsRepository, iGalaxyConfigurationsRepository, projectRepository, myLearningsRepository);
    }
}
