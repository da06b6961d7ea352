/*
 * On each get, pulls a channel repository from the injected provider and wraps it in a new
 * UserListViewModel, so no view model is shared between calls.
 */
package unnamed;

import com.zalnovik.learning.repositories.IChannelRepository;

public final class ChannelRepositoryProvider implements InjectedProvider {

    public final InjectedProvider<IChannelRepository> repositoryProvider;

    public ChannelRepositoryProvider(InjectedProvider<IChannelRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        IChannelRepository repository = repositoryProvider.get();
        return new UserListViewModel(repository);
    }
}
