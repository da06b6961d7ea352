package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.ITrainingSearchRepository;

/**
 * A provider that builds TrainingCriteriaSearchViewModel from two injected providers: the
 * repository is resolved first, then the user, and both go to the constructor in that order. The
 * class implements the raw InjectedProvider, so get() is typed as Object.
 */
public final class TrainingSearchViewModelProvider implements InjectedProvider {
    public final InjectedProvider<ITrainingSearchRepository> repoProvider;
    public final InjectedProvider<User> userProvider;

    public TrainingSearchViewModelProvider(InjectedProvider<ITrainingSearchRepository> repoProvider, InjectedProvider<User> userProvider) {
        this.repoProvider = repoProvider;
        this.userProvider = userProvider;
    }

    @Override
    public final Object get() {
        // Both providers are resolved on every call, so each get() builds a new
        // TrainingCriteriaSearchViewModel.
        ITrainingSearchRepository repo = this.repoProvider.get();
        User user = this.userProvider.get();
        return new TrainingCriteriaSearchViewModel(repo, user);
    }
}
