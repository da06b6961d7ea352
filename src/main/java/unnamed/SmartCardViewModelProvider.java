package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.lxp.IJourneyRepository;
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository;

/**
 * Builds a new JourneyViewModel on every get(). No instance is cached.
 */
public final class SmartCardViewModelProvider implements Provider2 {
    public final Provider2<ISmartCardDetailViewRepository> smartCardRepositoryProvider;
    public final Provider2<NetworkUtilWrapper> walletProvider;
    public final Provider2<IJourneyRepository> journeyRepositoryProvider;
    public final Provider2<User> userProvider;
    public final Provider2<AppAnalytics> analyticsProvider;

    public SmartCardViewModelProvider(Provider2<ISmartCardDetailViewRepository> provider2, Provider2<NetworkUtilWrapper> provider22, Provider2<IJourneyRepository> provider23, Provider2<User> provider24, Provider2<AppAnalytics> provider25) {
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
        JourneyViewModel viewModel = new JourneyViewModel(this.smartCardRepositoryProvider.get(), this.walletProvider.get(), this.journeyRepositoryProvider.get(), this.userProvider.get(), this.analyticsProvider.get());
        return viewModel;
    }
}
