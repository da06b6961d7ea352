package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.lxp.IJourneyRepository;
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository;

/**
 * Builds a new SmartCardJourneyViewModel on every get(). No instance is cached.
 */
public final class SmartCardViewModelProvider implements InjectedProvider {
    public final InjectedProvider<ISmartCardDetailViewRepository> smartCardRepositoryProvider;
    public final InjectedProvider<NetworkUtilWrapper> walletProvider;
    public final InjectedProvider<IJourneyRepository> journeyRepositoryProvider;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<AppAnalytics> analyticsProvider;

    public SmartCardViewModelProvider(InjectedProvider<ISmartCardDetailViewRepository> provider2, InjectedProvider<NetworkUtilWrapper> provider22, InjectedProvider<IJourneyRepository> provider23, InjectedProvider<User> provider24, InjectedProvider<AppAnalytics> provider25) {
        this.smartCardRepositoryProvider = provider2;
        this.walletProvider = provider22;
        this.journeyRepositoryProvider = provider23;
        this.userProvider = provider24;
        this.analyticsProvider = provider25;
    }

    @Override
    public final Object get() {
        // Every dependency is resolved from its provider at call time, in constructor order: smart
        // card repository, wallet, journey repository, user, analytics.
        return new SmartCardJourneyViewModel(this.smartCardRepositoryProvider.get(), this.walletProvider.get(), this.journeyRepositoryProvider.get(), this.userProvider.get(), this.analyticsProvider.get());
    }
}
