package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository;

public final class CardDetailViewModelFactory implements InjectedProvider {
    public final InjectedProvider<ISmartCardDetailViewRepository> repositoryProvider;
    public final InjectedProvider<NetworkUtilWrapper> walletProvider;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<AppAnalytics> rfProvider;

    public CardDetailViewModelFactory(InjectedProvider<ISmartCardDetailViewRepository> repositoryProvider, InjectedProvider<NetworkUtilWrapper> walletProvider,
                                            InjectedProvider<User> userProvider, InjectedProvider<AppAnalytics> rfProvider) {
        this.repositoryProvider = repositoryProvider;
        this.walletProvider = walletProvider;
        this.userProvider = userProvider;
        this.rfProvider = rfProvider;
    }

    @Override
    public final Object get() {
        ISmartCardDetailViewRepository repo = this.repositoryProvider.get();
        NetworkUtilWrapper wallet = this.walletProvider.get();
        User user = this.userProvider.get();
        AppAnalytics rf = this.rfProvider.get();
        return new CardDetailViewModel(repo, wallet, user, rf);
    }
}
