/*
 * Injection provider that builds a new CheckInGoalFilterViewModel on every get call, asking the
 * user provider, the check-ins repository factory and the settings provider each time.
 */
package unnamed;

import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterViewModel;
import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.CheckInsRepository;
import com.zalnovik.learning.repositories.CheckInsRepository_Factory;

public final class GoalsPresenterFactory implements InjectedProvider {
    public final InjectedProvider<User> userProvider;
    public final CheckInsRepository_Factory repositoryFactory;
    public final SettingsProvider settingsProvider;

    public GoalsPresenterFactory(InjectedProvider userProvider, CheckInsRepository_Factory repositoryFactory, SettingsProvider settingsProvider) {
        this.userProvider = userProvider;
        this.repositoryFactory = repositoryFactory;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are resolved in the order user, repository, settings and passed to the view
        // model constructor in that same order.
        User user = this.userProvider.get();
        CheckInsRepository repository = this.repositoryFactory.get();
        ImageRequestFactory settings = this.settingsProvider.get();
        return new CheckInGoalFilterViewModel(user, repository, settings);
    }
}
