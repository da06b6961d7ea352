/*
 * Provider that builds a new LearningProvidersViewModel on every get call. It pulls a fresh user,
 * repository and connectivity value from its three providers, in that order, and caches nothing.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.lxp.IProviderRepository;

public final class UserDependencyProvider implements InjectedProvider {
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<IProviderRepository> repositoryProvider;
    public final InjectedProvider<NetworkConnectivityLiveData> contextProvider;

    public UserDependencyProvider(InjectedProvider<User> userProvider, InjectedProvider<IProviderRepository> repositoryProvider, InjectedProvider<NetworkConnectivityLiveData> contextProvider) {
        this.userProvider = userProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new LearningProvidersViewModel(userProvider.get(), repositoryProvider.get(), contextProvider.get());
    }
}
