/*
 * Provider that builds a new MeetingEditViewModel on every get() call, pulling a user, settings, a
 * dialog launcher, a network helper and a repository from its five sources in that order. It keeps
 * no built instance, so each call returns a distinct view model.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.CheckInsRepository;
import com.zalnovik.learning.repositories.CheckInsRepository_Factory;

public final class MeetingEditViewModelFactory implements InjectedProvider {
    public final CheckInsRepository_Factory repositoryFactory;
    public final SettingsProvider module;
    public final InjectedProvider<DialogLauncher> dialogLauncherProvider;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<NetworkUtilWrapper> networkUtilProvider;

    public MeetingEditViewModelFactory(SettingsProvider settingsProvider, InjectedProvider injectedProvider, InjectedProvider injectedProvider2, InjectedProvider injectedProvider3, CheckInsRepository_Factory checkInsRepository_Factory) {
        // The provider parameters are raw types, so passing them in the wrong order still compiles
        // and only fails with ClassCastException once get() runs.
        this.userProvider = injectedProvider;
        this.module = settingsProvider;
        this.dialogLauncherProvider = injectedProvider2;
        this.networkUtilProvider = injectedProvider3;
        this.repositoryFactory = checkInsRepository_Factory;
    }

    @Override
    public final Object get() {
        User user = this.userProvider.get();
        // The settings value is cast to ImageRequestFactory, so any other type fails here with
        // ClassCastException.
        ImageRequestFactory settings = this.module.get();
        DialogLauncher dialogLauncher = this.dialogLauncherProvider.get();
        NetworkUtilWrapper networkUtil = this.networkUtilProvider.get();
        CheckInsRepository repository = this.repositoryFactory.get();
        return new MeetingEditViewModel(user, settings, dialogLauncher, networkUtil, repository);
    }
}
