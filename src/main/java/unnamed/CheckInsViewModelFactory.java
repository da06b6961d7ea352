/*
 * Builds a new CheckInsViewModel on each get call from a repository factory and four providers
 * held since construction.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.CheckInsRepository;
import com.zalnovik.learning.repositories.CheckInsRepository_Factory;

public final class CheckInsViewModelFactory implements InjectedProvider {
    public final CheckInsRepository_Factory repositoryFactory;
    public final InjectedProvider<DialogHelper> dialogHelperProvider;
    public final InjectedProvider<User> userProvider;
    public final SettingsProvider settingsProvider;
    /**
     * Supplies the AuthCookieRequestBuilder passed as the view model's last constructor argument.
     */
    public final InjectedProvider<AuthCookieRequestBuilder> configProvider;

    /**
     * The providers arrive as raw types and are stored in typed fields without any check, so a
     * wrongly typed value only fails once it reaches the view model.
     */
    public CheckInsViewModelFactory(CheckInsRepository_Factory repositoryFactory, InjectedProvider dialogHelperProvider, InjectedProvider userProvider, SettingsProvider settingsProvider, InjectedProvider configProvider) {
        this.repositoryFactory = repositoryFactory;
        this.dialogHelperProvider = dialogHelperProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;

    }

    @Override
    public final Object get() {

        // Every provider is called on each get, never at construction, so each view model gets
        // whatever the providers return at that moment. The argument order must match the
        // CheckInsViewModel constructor.
        return new CheckInsViewModel(this.repositoryFactory.get(), this.dialogHelperProvider.get(), this.userProvider.get(), this.settingsProvider.get(), this.configProvider.get());
    }

}
