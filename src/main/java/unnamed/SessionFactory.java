/*
 * A provider that builds a new ItemActions on every get, from what three injected providers return
 * at that moment.
 */
package unnamed;

import com.zalnovik.learning.models.User;

public final class SessionFactory implements InjectedProvider {
    public final ObservableFactory configProvider;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<NetworkClient> settingsProvider;

    public SessionFactory(ObservableFactory observableFactory, InjectedProvider<User> injectedProvider, InjectedProvider<NetworkClient> injectedProvider2) {
        this.configProvider = observableFactory;
        this.userProvider = injectedProvider;
        this.settingsProvider = injectedProvider2;
    }

    @Override
    public final Object get() {
        // The providers are queried in the order config, user, settings. The first result is cast
        // to AuthCookieRequestBuilder, so any other type throws ClassCastException.
        AuthCookieRequestBuilder authCookieRequestBuilder = (AuthCookieRequestBuilder) this.configProvider.get();
        User user = this.userProvider.get();
        return new ItemActions(authCookieRequestBuilder, user, this.settingsProvider.get());
    }
}
