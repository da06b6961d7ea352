/*
 * Builds a new training details view model on every get call. At that moment it pulls the user,
 * the session, the settings, the training repository, the training actions repository and the
 * analytics tracker from their providers.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.ITrainingActionsRepository;
import com.zalnovik.learning.repositories.ITrainingRepository;

public final class TrainingViewModelFactory implements InjectedProvider
{
    public final InjectedProvider<AnalyticsTracker> analyticsProvider;
    public final InjectedProvider<UserSession> sessionProvider;
    public final InjectedProvider<AppSettings> settingsProvider;
    public final InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider;
    public final InjectedProvider<ITrainingRepository> trainingRepositoryProvider;
    public final InjectedProvider<User> userProvider;
    
    /**
     * Only stores the providers; nothing is fetched until get is called.
     */
    public TrainingViewModelFactory(final InjectedProvider<User> userProvider, final InjectedProvider<UserSession> sessionProvider, final InjectedProvider<AppSettings> settingsProvider, final InjectedProvider<ITrainingRepository> trainingRepositoryProvider, final InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider, final InjectedProvider<AnalyticsTracker> analyticsProvider) {
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.trainingRepositoryProvider = trainingRepositoryProvider;
        this.trainingActionsRepositoryProvider = trainingActionsRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }
    
    @Override
    public final Object get() {
        // Every provider is asked again on each call, so two calls can yield view models with
        // different dependencies if a provider returns new objects. The argument order must match
        // the view model constructor: user, session, settings, training repository, actions
        // repository, then analytics.
        return new TrainingDetailsViewModel2(this.userProvider.get(), this.sessionProvider.get(), this.settingsProvider.get(), this.trainingRepositoryProvider.get(), this.trainingActionsRepositoryProvider.get(), this.analyticsProvider.get());
    }
}
