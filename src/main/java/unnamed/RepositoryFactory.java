/*
 * A provider that builds a TrainingInteractor from nine injected providers. These cover five
 * learning-object and training repositories, a dialog launcher, app executors, a User and
 * analytics. get asks each provider for a value in turn and passes the values to the
 * TrainingInteractor constructor in the same order as this class's constructor parameters.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.ILearningObjectRepository;
import com.zalnovik.learning.repositories.ITrainingActionsRepository;
import com.zalnovik.learning.repositories.ITrainingIdListRepository;
import com.zalnovik.learning.repositories.ITrainingMetaRepository;
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository;

public final class RepositoryFactory implements InjectedProvider {
    public final InjectedProvider<ILearningObjectRepository> learningObjectRepositoryProvider;
    public final InjectedProvider<ITrainingIdListRepository> trainingIdListRepositoryProvider;
    public final InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider;
    public final InjectedProvider<ITrainingMetaRepository> trainingMetaRepositoryProvider;
    public final InjectedProvider<ITrainingOfflineInformationRepository> trainingOfflineInformationRepositoryProvider;
    public final InjectedProvider<DialogLauncher> dialogLauncherProvider;
    public final InjectedProvider<AppExecutors> appExecutorsProvider;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<AppAnalytics> appAnalyticsProvider;

    /**
     * Parameters map one to one onto the fields in declaration order. The providers are stored
     * rather than their values, so nothing is resolved until get runs.
     */
    public RepositoryFactory(InjectedProvider<ILearningObjectRepository> injectedProvider, InjectedProvider<ITrainingIdListRepository> injectedProvider2, InjectedProvider<ITrainingActionsRepository> injectedProvider3, InjectedProvider<ITrainingMetaRepository> injectedProvider4, InjectedProvider<ITrainingOfflineInformationRepository> injectedProvider5, InjectedProvider<DialogLauncher> injectedProvider6, InjectedProvider<AppExecutors> injectedProvider7, InjectedProvider<User> injectedProvider8, InjectedProvider<AppAnalytics> injectedProvider9) {
        this.learningObjectRepositoryProvider = injectedProvider;
        this.trainingIdListRepositoryProvider = injectedProvider2;
        this.trainingActionsRepositoryProvider = injectedProvider3;
        this.trainingMetaRepositoryProvider = injectedProvider4;
        this.trainingOfflineInformationRepositoryProvider = injectedProvider5;
        this.dialogLauncherProvider = injectedProvider6;
        this.appExecutorsProvider = injectedProvider7;
        this.userProvider = injectedProvider8;
        this.appAnalyticsProvider = injectedProvider9;
    }

    @Override
    public final Object get() {
        // Every call builds a new TrainingInteractor and queries all nine providers again, in
        // field order. Whether the dependencies are fresh instances depends on each provider. An
        // exception from any provider propagates, and no interactor is built.
        return new TrainingInteractor(this.learningObjectRepositoryProvider.get(), this.trainingIdListRepositoryProvider.get(), this.trainingActionsRepositoryProvider.get(), this.trainingMetaRepositoryProvider.get(), this.trainingOfflineInformationRepositoryProvider.get(), this.dialogLauncherProvider.get(), this.appExecutorsProvider.get(), this.userProvider.get(), this.appAnalyticsProvider.get());
    }
}
