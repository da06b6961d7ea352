/*
 * Injection provider that builds a new CheckInsFollowUpsViewModel on each get call from five
 * dependencies: the network utility, the current user, the check-ins repository, the settings and
 * a coroutine scope factory.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.CheckInsRepository;
import com.zalnovik.learning.repositories.CheckInsRepository_Factory;

public final class ReviewPresenterFactory implements InjectedProvider {
    public final InjectedProvider<NetworkUtilWrapper> networkProvider;
    public final InjectedProvider<User> userProvider;
    public final CheckInsRepository_Factory repositoryFactory;
    public final SettingsProvider settingsProvider;
    public final InjectedProvider<CoroutineScopeFactory> scopeProvider;

    /**
     * Constructor parameters come in a different order from the fields and the view model
     * arguments: settings first, then network, user, scope and repository factory.
     */
    public ReviewPresenterFactory(SettingsProvider settingsProvider, InjectedProvider networkProvider, InjectedProvider userProvider, InjectedProvider scopeProvider, CheckInsRepository_Factory repositoryFactory) {
        this.networkProvider = networkProvider;
        this.userProvider = userProvider;
        this.repositoryFactory = repositoryFactory;
        this.settingsProvider = settingsProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        // Each get resolves every provider again, in the order that the view model constructor
        // takes them.
        NetworkUtilWrapper network = this.networkProvider.get();
        User currentUser = this.userProvider.get();
        CheckInsRepository repository = this.repositoryFactory.get();
        ImageRequestFactory settings = this.settingsProvider.get();
        CoroutineScopeFactory coroutineScopeFactory = this.scopeProvider.get();
        return new CheckInsFollowUpsViewModel(network, currentUser, repository, settings, coroutineScopeFactory);
    }
}
