/*
 * Provider that builds a new LoginMessageViewModel on each get. It calls get on each of five
 * injected providers and passes their results to the view model.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.services.ILoginMessageService;
import javax.inject.Provider;

public final class LoginSessionFactory implements Provider {
    public final Provider<User> userProvider;

    public final Provider<LoginUtil> baseSettingsProvider;

    public final Provider<AuthSessionManager> sessionUtilProvider;

    /**
     * This is a raw Provider, and its value is cast to ILoginMessageService at build time. A value
     * of the wrong type fails with ClassCastException inside get.
     */
    public final Provider loginMessageServiceProvider;

    public final Provider<AppAnalytics> analyticsProvider;

    public LoginSessionFactory(Provider<User> provider, Provider<LoginUtil> provider2, Provider<AuthSessionManager> provider3, Provider serviceProvider, Provider<AppAnalytics> provider4) {
        this.userProvider = provider;
        this.baseSettingsProvider = provider2;
        this.sessionUtilProvider = provider3;
        this.loginMessageServiceProvider = serviceProvider;
        this.analyticsProvider = provider4;
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so the providers are queried in constructor
        // order.
        return new LoginMessageViewModel(this.userProvider.get(), this.baseSettingsProvider.get(), this.sessionUtilProvider.get(), (ILoginMessageService) this.loginMessageServiceProvider.get(), this.analyticsProvider.get());
    }
}
