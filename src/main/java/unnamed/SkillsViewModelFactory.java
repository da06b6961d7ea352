/*
 * Provider that builds a new SkillsViewModel on each get() call. It resolves its four dependencies
 * from their providers first: the saved state handle, the user, the skills repository and the
 * network client.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.ISkillsRepository;

public final class SkillsViewModelFactory implements InjectedProvider {
    public final SavedStateHandleProvider savedStateProvider;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<ISkillsRepository> skillsRepositoryProvider;
    public final InjectedProvider<NetworkClient> networkClientProvider;

    public SkillsViewModelFactory(SavedStateHandleProvider savedStateProvider, InjectedProvider userProvider, InjectedProvider skillsRepositoryProvider, InjectedProvider networkClientProvider) {
        this.savedStateProvider = savedStateProvider;
        this.userProvider = userProvider;
        this.skillsRepositoryProvider = skillsRepositoryProvider;
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public final Object get() {
        // The dependencies are fetched in constructor-argument order, one get() per provider per
        // call. The saved-state result is cast to SavedStateHandle, so any other type fails here.
        SavedStateHandle savedState = (SavedStateHandle) this.savedStateProvider.get();
        User user = this.userProvider.get();
        ISkillsRepository skillsRepository = this.skillsRepositoryProvider.get();
        NetworkClient networkClient = this.networkClientProvider.get();
        return new SkillsViewModel(savedState, user, skillsRepository, networkClient);
    }
}
