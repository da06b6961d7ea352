/*
 * Dependency provider that builds a TrainingCommandFactory on demand. The constructor only stores
 * thirty-five sources (injected providers, one context holder and two service factories) and calls
 * none of them. Each get then pulls a value from every source in declaration order and passes the
 * values by position to the factory's constructor. Nothing is cached here, so whether two
 * factories share a dependency depends on the sources themselves.
 */
package unnamed;

import com.zalnovik.learning.LearningApp;
import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.IApprovalsRepository;
import com.zalnovik.learning.repositories.ICurriculumRepository;
import com.zalnovik.learning.repositories.IILTRepository;
import com.zalnovik.learning.repositories.IObservationAttachmentRepository;
import com.zalnovik.learning.repositories.IObservationChecklistRepository;
import com.zalnovik.learning.repositories.IObservationNoteRepository;
import com.zalnovik.learning.repositories.IPlaylistDetailsRepository;
import com.zalnovik.learning.repositories.ITrainingActionsRepository;
import com.zalnovik.learning.repositories.ITrainingIdListRepository;
import com.zalnovik.learning.repositories.ITrainingLegacyInfoRepository;
import com.zalnovik.learning.repositories.ITrainingMetaRepository;
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository;
import com.zalnovik.learning.repositories.ITrainingRepository;
import com.zalnovik.learning.repositories.lxp.IFileUploadRepository;
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository;
import com.zalnovik.learning.services.CheckRemoteFileService;
import com.zalnovik.learning.services.CheckRemoteFileService_Factory;
import com.zalnovik.learning.services.IAICCService;
import com.zalnovik.learning.services.IApprovalActionService;
import com.zalnovik.learning.services.ISubmitActionService;
import com.zalnovik.learning.services.LoginBridgeService;
import com.zalnovik.learning.services.LoginBridgeService_Factory;
import com.zalnovik.learning.services.content.IManifestService;
import com.zalnovik.learning.services.content.IStateService;

public final class TrainingCommandFactoryProvider implements InjectedProvider {

    /**
     * Supplies the user. It is the first source read in get, so its get runs before any repository
     * is requested.
     */
    public final InjectedProvider<User> userProvider;
    /**
     * The repository providers from here through smartCardDetailViewRepositoryProvider fill the
     * factory's second to sixteenth arguments, in this order.
     */
    public final InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider;
    public final InjectedProvider<ITrainingRepository> trainingRepositoryProvider;
    public final InjectedProvider<ITrainingMetaRepository> trainingMetaRepositoryProvider;
    public final InjectedProvider<ITrainingIdListRepository> trainingIdListRepositoryProvider;
    public final InjectedProvider<ITrainingLegacyInfoRepository> trainingLegacyInfoRepositoryProvider;
    public final InjectedProvider<ITrainingOfflineInformationRepository> trainingOfflineInformationRepositoryProvider;
    public final InjectedProvider<ICurriculumRepository> curriculumRepositoryProvider;
    public final InjectedProvider<IApprovalsRepository> approvalsRepositoryProvider;
    public final InjectedProvider<IPlaylistDetailsRepository> playlistDetailsRepositoryProvider;
    public final InjectedProvider<IObservationChecklistRepository> observationChecklistRepositoryProvider;
    public final InjectedProvider<IObservationAttachmentRepository> observationAttachmentRepositoryProvider;
    public final InjectedProvider<IObservationNoteRepository> observationNoteRepositoryProvider;
    public final InjectedProvider<IFileUploadRepository> fileUploadRepositoryProvider;
    public final InjectedProvider<IILTRepository> iltRepositoryProvider;
    public final InjectedProvider<ISmartCardDetailViewRepository> smartCardDetailViewRepositoryProvider;
    /**
     * Read right after the repositories and passed as the seventeenth argument.
     */
    public final InjectedProvider<IApprovalActionService> approvalActionServiceProvider;
    /**
     * This provider and the next two, for analytics and FeatureFlagProvider, fill the eighteenth
     * to twentieth arguments.
     */
    public final InjectedProvider<NetworkClient> networkClientProvider;
    public final InjectedProvider<AppAnalytics> appAnalyticsProvider;
    public final InjectedProvider<FeatureFlagProvider> remoteConfigProvider;
    /**
     * Not a provider. get reads its context field directly and casts it to LearningApp, so a
     * holder wrapping any other context type fails with ClassCastException in get, not at
     * construction.
     */
    public final ContextHolder contextHolderProvider;
    /**
     * Provider of SecureStoragePreferences, read right after the context and passed as the
     * twenty-second argument.
     */
    public final InjectedProvider<SecureStoragePreferences> learningAppProvider;
    /**
     * Generated factory whose get result is cast to CheckRemoteFileService in get; a result of
     * another type would fail there.
     */
    public final CheckRemoteFileService_Factory checkRemoteFileServiceFactory;
    /**
     * Generated factory whose get result is cast to LoginBridgeService in get; it is passed as the
     * twenty-fourth argument.
     */
    public final LoginBridgeService_Factory loginBridgeServiceFactory;
    /**
     * The content service providers for manifest, state, submit actions and AICC fill the
     * twenty-fifth to twenty-eighth arguments.
     */
    public final InjectedProvider<IManifestService> manifestServiceProvider;
    public final InjectedProvider<IStateService> stateServiceProvider;
    public final InjectedProvider<ISubmitActionService> submitActionServiceProvider;
    public final InjectedProvider<IAICCService> aiccServiceProvider;
    /**
     * The utility providers from here to the end fill the twenty-ninth to thirty-fifth arguments,
     * in declaration order.
     */
    public final InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider;
    public final InjectedProvider<DialogLauncher> dialogLauncherProvider;
    public final InjectedProvider<ExternalLinkOpener> urlUtilsProvider;
    public final InjectedProvider<DownloadWorkerUtils> downloadWorkerUtilsProvider;
    public final InjectedProvider<LogUtils> logUtilsProvider;
    public final InjectedProvider<CoroutineUtils> coroutineUtilsProvider;
    public final InjectedProvider<CustomTabsLauncherUiUtil> customTabsLauncherUiUtilProvider;

    /**
     * Only stores references; no provider is called here, so all resolution waits for get.
     * Parameters, fields and get arguments pair by position, so a new dependency has to go into
     * the same slot in all three places.
     */
    public TrainingCommandFactoryProvider(InjectedProvider<User> userProvider, InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider, InjectedProvider<ITrainingRepository> trainingRepositoryProvider, InjectedProvider<ITrainingMetaRepository> trainingMetaRepositoryProvider, InjectedProvider<ITrainingIdListRepository> trainingIdListRepositoryProvider, InjectedProvider<ITrainingLegacyInfoRepository> trainingLegacyInfoRepositoryProvider, InjectedProvider<ITrainingOfflineInformationRepository> trainingOfflineInformationRepositoryProvider, InjectedProvider<ICurriculumRepository> curriculumRepositoryProvider, InjectedProvider<IApprovalsRepository> approvalsRepositoryProvider, InjectedProvider<IPlaylistDetailsRepository> playlistDetailsRepositoryProvider, InjectedProvider<IObservationChecklistRepository> observationChecklistRepositoryProvider, InjectedProvider<IObservationAttachmentRepository> observationAttachmentRepositoryProvider, InjectedProvider<IObservationNoteRepository> observationNoteRepositoryProvider, InjectedProvider<IFileUploadRepository> fileUploadRepositoryProvider, InjectedProvider<IILTRepository> iltRepositoryProvider, InjectedProvider<ISmartCardDetailViewRepository> smartCardDetailViewRepositoryProvider, InjectedProvider<IApprovalActionService> approvalActionServiceProvider, InjectedProvider<NetworkClient> networkClientProvider, InjectedProvider<AppAnalytics> appAnalyticsProvider, InjectedProvider<FeatureFlagProvider> remoteConfigProvider, ContextHolder contextHolder, InjectedProvider<SecureStoragePreferences> learningAppProvider, CheckRemoteFileService_Factory checkRemoteFileServiceFactory, LoginBridgeService_Factory loginBridgeServiceFactory, InjectedProvider<IManifestService> manifestServiceProvider, InjectedProvider<IStateService> stateServiceProvider, InjectedProvider<ISubmitActionService> submitActionServiceProvider, InjectedProvider<IAICCService> aiccServiceProvider, InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider, InjectedProvider<DialogLauncher> dialogLauncherProvider, InjectedProvider<ExternalLinkOpener> urlUtilsProvider, InjectedProvider<DownloadWorkerUtils> downloadWorkerUtilsProvider, InjectedProvider<LogUtils> logUtilsProvider, InjectedProvider<CoroutineUtils> coroutineUtilsProvider, InjectedProvider<CustomTabsLauncherUiUtil> customTabsLauncherUiUtilProvider) {
        this.userProvider = userProvider;
        this.trainingActionsRepositoryProvider = trainingActionsRepositoryProvider;
        this.trainingRepositoryProvider = trainingRepositoryProvider;
        this.trainingMetaRepositoryProvider = trainingMetaRepositoryProvider;
        this.trainingIdListRepositoryProvider = trainingIdListRepositoryProvider;
        this.trainingLegacyInfoRepositoryProvider = trainingLegacyInfoRepositoryProvider;
        this.trainingOfflineInformationRepositoryProvider = trainingOfflineInformationRepositoryProvider;
        this.curriculumRepositoryProvider = curriculumRepositoryProvider;
        this.approvalsRepositoryProvider = approvalsRepositoryProvider;
        this.playlistDetailsRepositoryProvider = playlistDetailsRepositoryProvider;
        this.observationChecklistRepositoryProvider = observationChecklistRepositoryProvider;
        this.observationAttachmentRepositoryProvider = observationAttachmentRepositoryProvider;
        this.observationNoteRepositoryProvider = observationNoteRepositoryProvider;
        this.fileUploadRepositoryProvider = fileUploadRepositoryProvider;
        this.iltRepositoryProvider = iltRepositoryProvider;
        this.smartCardDetailViewRepositoryProvider = smartCardDetailViewRepositoryProvider;
        this.approvalActionServiceProvider = approvalActionServiceProvider;
        this.networkClientProvider = networkClientProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.contextHolderProvider = contextHolder;
        this.learningAppProvider = learningAppProvider;
        this.checkRemoteFileServiceFactory = checkRemoteFileServiceFactory;
        this.loginBridgeServiceFactory = loginBridgeServiceFactory;
        this.manifestServiceProvider = manifestServiceProvider;
        this.stateServiceProvider = stateServiceProvider;
        this.submitActionServiceProvider = submitActionServiceProvider;
        this.aiccServiceProvider = aiccServiceProvider;
        this.networkUtilWrapperProvider = networkUtilWrapperProvider;
        this.dialogLauncherProvider = dialogLauncherProvider;
        this.urlUtilsProvider = urlUtilsProvider;
        this.downloadWorkerUtilsProvider = downloadWorkerUtilsProvider;
        this.logUtilsProvider = logUtilsProvider;
        this.coroutineUtilsProvider = coroutineUtilsProvider;
        this.customTabsLauncherUiUtilProvider = customTabsLauncherUiUtilProvider;
    }

    /**
     * Builds a fresh TrainingCommandFactory on every call. Java evaluates arguments left to right,
     * so the sources are queried in field order. If any get or cast throws, the later sources are
     * never queried and no factory is created; for example, if the fifth provider throws, only the
     * first four have been asked. The order here has to match the factory constructor's parameter
     * order.
     */
    @Override
    public final Object get() {
        return new TrainingCommandFactory(this.userProvider.get(), this.trainingActionsRepositoryProvider.get(), this.trainingRepositoryProvider.get(), this.trainingMetaRepositoryProvider.get(), this.trainingIdListRepositoryProvider.get(), this.trainingLegacyInfoRepositoryProvider.get(), this.trainingOfflineInformationRepositoryProvider.get(), this.curriculumRepositoryProvider.get(), this.approvalsRepositoryProvider.get(), this.playlistDetailsRepositoryProvider.get(), this.observationChecklistRepositoryProvider.get(), this.observationAttachmentRepositoryProvider.get(), this.observationNoteRepositoryProvider.get(), this.fileUploadRepositoryProvider.get(), this.iltRepositoryProvider.get(), this.smartCardDetailViewRepositoryProvider.get(), this.approvalActionServiceProvider.get(), this.networkClientProvider.get(), this.appAnalyticsProvider.get(), this.remoteConfigProvider.get(), (LearningApp) this.contextHolderProvider.context, this.learningAppProvider.get(), (CheckRemoteFileService) this.checkRemoteFileServiceFactory.get(), (LoginBridgeService) this.loginBridgeServiceFactory.get(), this.manifestServiceProvider.get(), this.stateServiceProvider.get(), this.submitActionServiceProvider.get(), this.aiccServiceProvider.get(), this.networkUtilWrapperProvider.get(), this.dialogLauncherProvider.get(), this.urlUtilsProvider.get(), this.downloadWorkerUtilsProvider.get(), this.logUtilsProvider.get(), this.coroutineUtilsProvider.get(), this.customTabsLauncherUiUtilProvider.get());
    }
}
