/*
 * A provider whose get builds a new TrainingViewModel from a user, an analytics object and a
 * command factory.
 */
package unnamed;

import com.zalnovik.learning.models.User;

public final class UserProviderBundle implements InjectedProvider {
    public final InjectedProvider<AppAnalytics> sessionProvider;
    public final InjectedProvider<TrainingCommandFactory> trackingProvider;
    public final InjectedProvider<User> userProvider;

    public UserProviderBundle(InjectedProvider<User> userProvider, InjectedProvider<AppAnalytics> sessionProvider, InjectedProvider<TrainingCommandFactory> trackingProvider) {
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public final Object get() {
        // Queries the three providers on every call, in the order user, analytics, command
        // factory. A provider that creates new objects therefore yields fresh ones for each view
        // model.
        User user = this.userProvider.get();
        AppAnalytics appAnalytics = this.sessionProvider.get();
        TrainingCommandFactory commandFactory = this.trackingProvider.get();
        return new TrainingViewModel(user, appAnalytics, commandFactory);
    }
}
