/*
 * A factory that builds a new SmartCardDetailViewModel on every get from ten injected providers.
 * Each provider is queried once per call, in field order, and the results go into the constructor
 * in the same order. Whether the dependencies are shared or new each time depends entirely on the
 * providers.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.ITrainingActionsRepository;
import com.zalnovik.learning.repositories.ITrainingMetaRepository;
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository;
import com.zalnovik.learning.repositories.ITrainingRepository;
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository;

public final class TrainingRepositoriesProvider implements InjectedProvider {
    public final InjectedProvider<ITrainingRepository> trainingRepositoryProvider;

    public final InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider;

    public final InjectedProvider<ITrainingMetaRepository> trainingMetaRepositoryProvider;

    public final InjectedProvider<ITrainingOfflineInformationRepository> offlineRepositoryProvider;

    public final InjectedProvider<ISmartCardDetailViewRepository> smartCardRepositoryProvider;

    public final InjectedProvider<User> userProvider;

    public final InjectedProvider<SecureStoragePreferences> secureStorageProvider;

    public final InjectedProvider<NetworkClient> networkClientProvider;

    public final InjectedProvider<AppAnalytics> analyticsProvider;

    public final InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider;

    /**
     * Only the providers are stored, so no dependency is resolved until get runs.
     */
    public TrainingRepositoriesProvider(InjectedProvider<ITrainingRepository> trainingRepositoryProvider, InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider, InjectedProvider<ITrainingMetaRepository> trainingMetaRepositoryProvider, InjectedProvider<ITrainingOfflineInformationRepository> offlineRepositoryProvider, InjectedProvider<ISmartCardDetailViewRepository> smartCardRepositoryProvider, InjectedProvider<User> userProvider, InjectedProvider<SecureStoragePreferences> secureStorageProvider, InjectedProvider<NetworkClient> networkClientProvider, InjectedProvider<AppAnalytics> analyticsProvider, InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider) {
        super();
        this.trainingRepositoryProvider = trainingRepositoryProvider;
        this.trainingActionsRepositoryProvider = trainingActionsRepositoryProvider;
        this.trainingMetaRepositoryProvider = trainingMetaRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.smartCardRepositoryProvider = smartCardRepositoryProvider;
        this.userProvider = userProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.networkClientProvider = networkClientProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkUtilWrapperProvider = networkUtilWrapperProvider;
    }

    @Override
    public final Object get() {
        // If any provider throws, the later providers are not queried and no view model is
        // created.
        ITrainingRepository repository = this.trainingRepositoryProvider.get();
        ITrainingActionsRepository actionsRepository = this.trainingActionsRepositoryProvider.get();
        ITrainingMetaRepository metaRepository = this.trainingMetaRepositoryProvider.get();
        ITrainingOfflineInformationRepository offlineInfoRepository = this.offlineRepositoryProvider.get();
        ISmartCardDetailViewRepository smartCardRepository = this.smartCardRepositoryProvider.get();
        User user = this.userProvider.get();
        SecureStoragePreferences secureStorage = this.secureStorageProvider.get();
        NetworkClient networkClient = this.networkClientProvider.get();
        AppAnalytics appAnalytics = this.analyticsProvider.get();
        NetworkUtilWrapper networkUtilWrapper = this.networkUtilWrapperProvider.get();
        // Each argument has a distinct type, so the compiler rejects a reordering that does not
        // match the constructor.
        SmartCardDetailViewModel cardDetailViewModel = new SmartCardDetailViewModel(repository, actionsRepository, metaRepository, offlineInfoRepository, smartCardRepository, user, secureStorage, networkClient, appAnalytics, networkUtilWrapper);
        // The result is returned as Object, so callers must cast it to SmartCardDetailViewModel.
        return cardDetailViewModel;
    }
}
