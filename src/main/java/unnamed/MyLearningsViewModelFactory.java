/*
 * Assembles a learnings view model from five injected dependencies. Each get call pulls every
 * dependency fresh from its provider in a fixed order (user, repository, connectivity, analytics,
 * then the smart card repository) and returns a new view model, so nothing is cached here.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository;
import com.zalnovik.learning.repositories.lxp.MyLearningsRepository;
import com.zalnovik.learning.repositories.lxp.MyLearningsRepository_Factory;

public final class MyLearningsViewModelFactory implements InjectedProvider {

    public final InjectedProvider<User> userProvider;
    public final MyLearningsRepository_Factory repositoryProvider;
    public final InjectedProvider<NetworkConnectivityLiveData> connectivityProvider;
    public final InjectedProvider<AppAnalytics> analyticsProvider;
    public final InjectedProvider<ISmartCardDetailViewRepository> smartCardDetailViewRepositoryProvider;

    /**
     * The raw provider parameters are stored in typed fields. A provider that yields the wrong
     * type fails only when get casts its result, throwing ClassCastException.
     */
    public MyLearningsViewModelFactory(InjectedProvider injectedProvider, MyLearningsRepository_Factory repositoryFactory, InjectedProvider injectedProvider3, InjectedProvider injectedProvider4, InjectedProvider injectedProvider5) {
        this.userProvider = injectedProvider;
        this.repositoryProvider = repositoryFactory;
        this.connectivityProvider = injectedProvider3;
        this.analyticsProvider = injectedProvider4;
        this.smartCardDetailViewRepositoryProvider = injectedProvider5;
    }

    @Override // unnamed.InjectedProvider
    public final Object get() {
        User user = this.userProvider.get();
        // The repository comes from its concrete generated factory rather than through the
        // provider interface.
        MyLearningsRepository repository = this.repositoryProvider.get();
        NetworkConnectivityLiveData connectivity = this.connectivityProvider.get();
        AppAnalytics analytics = this.analyticsProvider.get();
        ISmartCardDetailViewRepository smartCardDetailViewRepository = this.smartCardDetailViewRepositoryProvider.get();
        return new MyLearningViewModel(user, repository, connectivity, analytics, smartCardDetailViewRepository);
    }
}
