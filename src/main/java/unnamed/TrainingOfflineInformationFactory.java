/*
 * Dependency provider that builds a TrainingViewModel2. Each get call pulls one value from each of
 * the seven injected sources: three repository interfaces, the offline information repository
 * factory, app executors, the user and analytics. It then passes them to the view model
 * constructor in that order. Whether each dependency is shared or newly made depends on its
 * provider; the view model itself is new on every call.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.ILearningObjectRepository;
import com.zalnovik.learning.repositories.ITrainingActionsRepository;
import com.zalnovik.learning.repositories.ITrainingMetaRepository;
import com.zalnovik.learning.repositories.TrainingOfflineInformationRepository;
import com.zalnovik.learning.repositories.TrainingOfflineInformationRepository_Factory;

public final class TrainingOfflineInformationFactory implements InjectedProvider {
    public final InjectedProvider<ILearningObjectRepository> learningObjectRepositoryProvider;
    public final InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider;
    public final InjectedProvider<ITrainingMetaRepository> trainingMetaRepositoryProvider;
    /**
     * Held as the concrete generated factory rather than a typed provider, so its get result is
     * cast in get.
     */
    public final TrainingOfflineInformationRepository_Factory offlineInformationFactory;
    public final InjectedProvider<AppExecutors> localizationProvider;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<AppAnalytics> settingsProvider;

    public TrainingOfflineInformationFactory(
            InjectedProvider learningObjectRepositoryProvider,
            InjectedProvider trainingActionsRepositoryProvider,
            InjectedProvider trainingMetaRepositoryProvider,
            TrainingOfflineInformationRepository_Factory offlineInformationFactory,
            InjectedProvider localizationProvider,
            InjectedProvider userProvider,
            InjectedProvider settingsProvider) {
        this.learningObjectRepositoryProvider = learningObjectRepositoryProvider;
        this.trainingActionsRepositoryProvider = trainingActionsRepositoryProvider;
        this.trainingMetaRepositoryProvider = trainingMetaRepositoryProvider;
        this.offlineInformationFactory = offlineInformationFactory;
        this.localizationProvider = localizationProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are fetched at call time, not at construction, so each view model sees the
        // providers' current values.
        ILearningObjectRepository learningObjectRepositoryInterface = this.learningObjectRepositoryProvider.get();
        ITrainingActionsRepository trainingActionsRepositoryInterface = this.trainingActionsRepositoryProvider.get();
        ITrainingMetaRepository trainingMetaRepositoryInterface = this.trainingMetaRepositoryProvider.get();
        // The cast throws ClassCastException if the factory returns anything other than a
        // TrainingOfflineInformationRepository.
        TrainingOfflineInformationRepository trainingOfflineInformationRepository = (TrainingOfflineInformationRepository) this.offlineInformationFactory.get();
        // This provider supplies AppExecutors and settingsProvider supplies AppAnalytics, whatever
        // their field names say.
        AppExecutors appExecutors = this.localizationProvider.get();
        User user = this.userProvider.get();
        AppAnalytics appAnalytics = this.settingsProvider.get();

        // Argument order must match the TrainingViewModel2 constructor parameters.
        return new TrainingViewModel2(
                learningObjectRepositoryInterface,
                trainingActionsRepositoryInterface,
                trainingMetaRepositoryInterface,
                trainingOfflineInformationRepository,
                appExecutors,
                user,
                appAnalytics
        );
    }
}
