/*
 * Combines five injected providers, for the smart card detail repository, network utility wrapper,
 * journey repository, user and analytics, into a SmartCardJourneyViewModel. The providers are
 * stored once in final fields and are not called until get runs. A provider that throws during get
 * stops construction, and no view model is returned.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.lxp.IJourneyRepository;
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository;

/**
 * Builds a new SmartCardJourneyViewModel on every get(). No instance is cached.
 */
public final class SmartCardViewModelProvider implements InjectedProvider {
    public final InjectedProvider<ISmartCardDetailViewRepository> smartCardRepositoryProvider;
    public final InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider;
    public final InjectedProvider<IJourneyRepository> journeyRepositoryProvider;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<AppAnalytics> analyticsProvider;

    /**
     * Storing the providers without calling them keeps construction free of dependency lookups;
     * the parameter order matches the view model constructor's.
     */
    public SmartCardViewModelProvider(InjectedProvider<ISmartCardDetailViewRepository> smartCardRepositoryProvider, InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider, InjectedProvider<IJourneyRepository> journeyRepositoryProvider, InjectedProvider<User> userProvider, InjectedProvider<AppAnalytics> analyticsProvider) {
        this.smartCardRepositoryProvider = smartCardRepositoryProvider;
        this.networkUtilWrapperProvider = networkUtilWrapperProvider;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        this.userProvider = userProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Implements the raw InjectedProvider type, so the result is typed Object and callers must
     * cast it.
     */
    @Override
    public final Object get() {
        // Every dependency is resolved from its provider at call time, in constructor order: smart
        // card repository, network utility, journey repository, user, analytics.
        return new SmartCardJourneyViewModel(this.smartCardRepositoryProvider.get(), this.networkUtilWrapperProvider.get(), this.journeyRepositoryProvider.get(), this.userProvider.get(), this.analyticsProvider.get());
    }
}
