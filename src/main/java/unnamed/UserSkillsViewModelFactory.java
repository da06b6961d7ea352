/*
 * Dependency-injection provider that builds a new SkillsDashboardViewModel on each get call from
 * six injected providers: skills repository, user, cookie store, network-connectivity live data, a
 * cookie request builder and app analytics. The dependencies are fetched when get runs, not when
 * the factory is built.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.ISkillsRepository;

public final class UserSkillsViewModelFactory implements InjectedProvider {
    /**
     * Untyped provider; get casts its result to AuthCookieRequestBuilder, so it must supply that
     * type or get throws ClassCastException.
     */
    public final ObservableFactory contextHandleProvider;
    /**
     * Supplies the NetworkConnectivityLiveData, the view model's fourth argument.
     */
    public final InjectedProvider<NetworkConnectivityLiveData> dispatcherProvider;
    /**
     * Supplies the CookieStore, the view model's third argument.
     */
    public final InjectedProvider<CookieStore> analyticsProvider;
    /**
     * Supplies the AppAnalytics, the view model's last argument.
     */
    public final InjectedProvider<AppAnalytics> preferencesProvider;
    public final InjectedProvider<ISkillsRepository> repositoryProvider;
    public final InjectedProvider<User> userProvider;

    public UserSkillsViewModelFactory(InjectedProvider<ISkillsRepository> repositoryProvider,
                                       InjectedProvider<User> userProvider,
                                       InjectedProvider<CookieStore> analyticsProvider,
                                       InjectedProvider<NetworkConnectivityLiveData> dispatcherProvider,
                                       ObservableFactory contextHandleProvider,
                                       InjectedProvider<AppAnalytics> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userProvider = userProvider;
        this.analyticsProvider = analyticsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.contextHandleProvider = contextHandleProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        // The providers are called once each per get, in the order of the view model's constructor
        // arguments.
        ISkillsRepository repository = this.repositoryProvider.get();
        User user = this.userProvider.get();
        CookieStore cookieStore = this.analyticsProvider.get();
        NetworkConnectivityLiveData dispatcher = this.dispatcherProvider.get();
        AuthCookieRequestBuilder cookieRequestBuilder = (AuthCookieRequestBuilder) this.contextHandleProvider.get();
        AppAnalytics appAnalytics = this.preferencesProvider.get();
        return new SkillsDashboardViewModel(repository, user, cookieStore, dispatcher, cookieRequestBuilder, appAnalytics);
    }
}
