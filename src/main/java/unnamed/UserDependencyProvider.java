package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.lxp.IProviderRepository;

/**
 * Each get() builds a new LearningProvidersViewModel and pulls a fresh value from each of the
 * three providers.
 */
public final class UserDependencyProvider implements Provider2 {
    public final Provider2<User> userProvider;
    public final Provider2<IProviderRepository> repositoryProvider;
    public final Provider2<NetworkConnectivityLiveData> contextProvider;

    public UserDependencyProvider(Provider2<User> userProvider, Provider2<IProviderRepository> repositoryProvider, Provider2<NetworkConnectivityLiveData> contextProvider) {
        this.userProvider = userProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new LearningProvidersViewModel(userProvider.get(), repositoryProvider.get(), contextProvider.get());
    }
}
