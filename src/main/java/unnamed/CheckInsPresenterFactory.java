package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.CheckInsRepository;
import com.zalnovik.learning.repositories.CheckInsRepository_Factory;

/**
 * Each get() builds a new CheckInsViewModel3 and keeps no instance, so every call resolves all six
 * providers again.
 */
public final class CheckInsPresenterFactory implements Provider2 {

    public final CheckInsRepository_Factory repositoryFactory;
    public final Provider2<User> userProvider;
    public final Provider2<NetworkUtilWrapper> networkUtilProvider;
    public final Provider2<AppAnalytics> analyticsProvider;
    public final Provider2<SecureStorage> secureStorageProvider;
    public final SettingsProvider dispatcherProvider;

    /**
     * Parameter order differs from the field order and from the view model's argument order.
     * Callers pass by position, so check types when reordering.
     */
    public CheckInsPresenterFactory(Provider2<NetworkUtilWrapper> networkUtilProvider,
                                    Provider2<User> userProvider,
                                    CheckInsRepository_Factory repositoryFactory,
                                    SettingsProvider dispatcherProvider,
                                    Provider2<SecureStorage> secureStorageProvider,
                                    Provider2<AppAnalytics> analyticsProvider) {
        this.networkUtilProvider = networkUtilProvider;
        this.userProvider = userProvider;
        this.repositoryFactory = repositoryFactory;
        this.dispatcherProvider = dispatcherProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        NetworkUtilWrapper networkUtil = networkUtilProvider.get();
        User currentUser = userProvider.get();
        CheckInsRepository repository = (CheckInsRepository) repositoryFactory.get();
        // The value from dispatcherProvider is cast to ImageLoader. Any other type throws
        // ClassCastException here.
        ImageLoader imageLoader = (ImageLoader) dispatcherProvider.get();
        SecureStorage secureStorage = secureStorageProvider.get();
        AppAnalytics analytics = analyticsProvider.get();
        return new CheckInsViewModel3(networkUtil, currentUser, repository, imageLoader, secureStorage, analytics);
    }
}
