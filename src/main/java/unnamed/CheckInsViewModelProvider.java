/*
 * Dependency-injection factory that assembles a CheckInsReviewViewModel from a user, a check-ins
 * repository, an ImageRequestFactory and SecureStoragePreferences.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.CheckInsRepository;
import com.zalnovik.learning.repositories.CheckInsRepository_Factory;

/**
 * Builds a new CheckInsReviewViewModel on every get(). Each dependency is looked up fresh from its
 * provider at that moment.
 */
public final class CheckInsViewModelProvider implements InjectedProvider {
    public final InjectedProvider<User> userProvider;
    public final CheckInsRepository_Factory repositoryFactory;
    /**
     * Supplies the ImageRequestFactory, the third view model argument.
     */
    public final SettingsProvider dispatcherProvider;
    /**
     * Supplies the SecureStoragePreferences, the fourth view model argument.
     */
    public final InjectedProvider<SecureStoragePreferences> analyticsProvider;

    /**
     * The parameter order differs from the field order: the SettingsProvider comes first and the
     * repository factory last, so call sites must pass them in this order.
     */
    public CheckInsViewModelProvider(SettingsProvider settingsProvider, InjectedProvider userProvider, InjectedProvider analyticsProvider, CheckInsRepository_Factory repositoryFactory) {
        this.userProvider = userProvider;
        this.repositoryFactory = repositoryFactory;
        this.dispatcherProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        User user = this.userProvider.get();
        CheckInsRepository checkInsRepository = this.repositoryFactory.get();
        ImageRequestFactory imageRequestFactory = this.dispatcherProvider.get();
        SecureStoragePreferences secureStorage2 = this.analyticsProvider.get();
        // Arguments follow the order user, repository, image request factory, secure storage,
        // which must match the view model's constructor.
        return new CheckInsReviewViewModel(user, checkInsRepository, imageRequestFactory, secureStorage2);
    }
}
