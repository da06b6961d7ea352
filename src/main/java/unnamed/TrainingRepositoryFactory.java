/*
 * Provider that assembles an OfflineLearningObjectsViewModel from ten injected sources. Each get()
 * call pulls one value from every source in field order and constructs a new view model from them,
 * so nothing is cached between calls. Whether the repositories and services are shared across view
 * models depends on the providers passed in.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.ILearningObjectRepository;
import com.zalnovik.learning.repositories.ITrainingActionsRepository;
import com.zalnovik.learning.repositories.ITrainingIdListRepository;
import com.zalnovik.learning.repositories.ITrainingMetaRepository;
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository;

public final class TrainingRepositoryFactory implements InjectedProvider {
    public final InjectedProvider<ILearningObjectRepository> learningObjectRepository;
    public final InjectedProvider<ITrainingIdListRepository> idListRepository;
    public final InjectedProvider<ITrainingActionsRepository> actionsRepository;
    public final InjectedProvider<ITrainingMetaRepository> metaRepository;
    public final InjectedProvider<ITrainingOfflineInformationRepository> offlineRepository;
    /**
     * Field names do not follow the types they yield: configProvider gives a DialogLauncher,
     * sessionProvider AppExecutors and featureProvider AppAnalytics.
     */
    public final InjectedProvider<DialogLauncher> configProvider;
    public final InjectedProvider<AppExecutors> sessionProvider;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<AppAnalytics> featureProvider;
    /**
     * Not an InjectedProvider; its result is cast to AuthCookieRequestBuilder in get().
     */
    public final ObservableFactory contextProvider;

    /**
     * The parameters are raw InjectedProvider, so swapping two of them still compiles; the
     * mismatch surfaces only in get(), as a ClassCastException when the wrong type is assigned.
     */
    public TrainingRepositoryFactory(InjectedProvider learningObjectRepository, InjectedProvider idListRepository, InjectedProvider actionsRepository, InjectedProvider metaRepository, InjectedProvider offlineRepository, InjectedProvider configProvider, InjectedProvider sessionProvider, InjectedProvider userProvider, InjectedProvider featureProvider, ObservableFactory contextProvider) {
        this.learningObjectRepository = learningObjectRepository;
        this.idListRepository = idListRepository;
        this.actionsRepository = actionsRepository;
        this.metaRepository = metaRepository;
        this.offlineRepository = offlineRepository;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.featureProvider = featureProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        ILearningObjectRepository iLearningObjectRepository = this.learningObjectRepository.get();
        ITrainingIdListRepository iTrainingIdListRepository = this.idListRepository.get();
        ITrainingActionsRepository iTrainingActionsRepository = this.actionsRepository.get();
        ITrainingMetaRepository iTrainingMetaRepository = this.metaRepository.get();
        ITrainingOfflineInformationRepository iTrainingOfflineInformationRepository = this.offlineRepository.get();
        DialogLauncher dialogLauncher = this.configProvider.get();
        AppExecutors appExecutors = this.sessionProvider.get();
        User user = this.userProvider.get();
        AppAnalytics appAnalytics = this.featureProvider.get();
        // Throws ClassCastException if the factory yields anything other than an
        // AuthCookieRequestBuilder.
        AuthCookieRequestBuilder authCookieRequestBuilder = (AuthCookieRequestBuilder) this.contextProvider.get();
        // The arguments follow the view model's constructor order: the five repositories first,
        // then the launcher, executors, user, analytics and cookie request builder.
        return new OfflineLearningObjectsViewModel(iLearningObjectRepository, iTrainingIdListRepository, iTrainingActionsRepository, iTrainingMetaRepository, iTrainingOfflineInformationRepository, dialogLauncher, appExecutors, user, appAnalytics, authCookieRequestBuilder);
    }
}
