/*
 * Builds a CheckInsDashboardViewModel from six values: a network utility, the current user, the
 * check-ins repository, an image-request factory, secure storage preferences and analytics. The
 * object keeps only the sources and passes their values straight to the view model's constructor.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.CheckInsRepository;
import com.zalnovik.learning.repositories.CheckInsRepository_Factory;

/**
 * Each get() builds a new CheckInsDashboardViewModel and keeps no instance, so every call resolves all six
 * providers again.
 */
public final class CheckInsPresenterFactory implements InjectedProvider {

    public final CheckInsRepository_Factory repositoryFactory;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<NetworkUtilWrapper> networkUtilProvider;
    public final InjectedProvider<AppAnalytics> analyticsProvider;
    public final InjectedProvider<SecureStoragePreferences> secureStorageProvider;
    /**
     * Declared as a SettingsProvider, but get() passes its value to the view model as the fourth
     * argument, the image loader.
     */
    public final SettingsProvider dispatcherProvider;

    /**
     * The parameters come in a different order from the one get() uses for the view model, so
     * callers must follow this constructor's order. Each argument goes into the field of the same
     * name.
     */
    public CheckInsPresenterFactory(InjectedProvider<NetworkUtilWrapper> networkUtilProvider,
                                    InjectedProvider<User> userProvider,
                                    CheckInsRepository_Factory repositoryFactory,
                                    SettingsProvider dispatcherProvider,
                                    InjectedProvider<SecureStoragePreferences> secureStorageProvider,
                                    InjectedProvider<AppAnalytics> analyticsProvider) {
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
        // The repository comes from a concrete CheckInsRepository_Factory rather than an
        // InjectedProvider, so each call builds whatever that factory's get() returns.
        CheckInsRepository repository = repositoryFactory.get();
        // The value from dispatcherProvider is cast to ImageRequestFactory. Any other type throws
        // ClassCastException here.
        ImageRequestFactory imageLoader = dispatcherProvider.get();
        SecureStoragePreferences secureStorage = secureStorageProvider.get();
        AppAnalytics analytics = analyticsProvider.get();
        // The arguments follow the view model's constructor order: network, user, repository,
        // image loader, storage, analytics.
        return new CheckInsDashboardViewModel(networkUtil, currentUser, repository, imageLoader, secureStorage, analytics);
    }
}
