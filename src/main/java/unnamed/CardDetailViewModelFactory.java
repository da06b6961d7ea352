/*
 * Builds a new CardDetailViewModel on each get() call from four injected providers: a smart card
 * detail repository, a network utility wrapper, the current user and an analytics object. The
 * providers are stored at construction and resolved only inside get(), so each call receives
 * whatever instances the providers return at that moment.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository;

public final class CardDetailViewModelFactory implements InjectedProvider {
    public final InjectedProvider<ISmartCardDetailViewRepository> repositoryProvider;
    public final InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<AppAnalytics> appAnalyticsProvider;

    public CardDetailViewModelFactory(InjectedProvider<ISmartCardDetailViewRepository> repositoryProvider, InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider,
                                            InjectedProvider<User> userProvider, InjectedProvider<AppAnalytics> appAnalyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.networkUtilWrapperProvider = networkUtilWrapperProvider;
        this.userProvider = userProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
    }

    /**
     * Returns Object because the raw InjectedProvider interface is implemented, so callers must
     * cast. The four lookups run in the same order as the view model's constructor arguments.
     */
    @Override
    public final Object get() {
        ISmartCardDetailViewRepository repo = this.repositoryProvider.get();
        NetworkUtilWrapper networkUtilWrapper = this.networkUtilWrapperProvider.get();
        User user = this.userProvider.get();
        AppAnalytics appAnalytics = this.appAnalyticsProvider.get();
        return new CardDetailViewModel(repo, networkUtilWrapper, user, appAnalytics);
    }
}
