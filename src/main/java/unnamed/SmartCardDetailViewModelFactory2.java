package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository;

public final class SmartCardDetailViewModelFactory2 implements Provider2 {
    public final Provider2<ISmartCardDetailViewRepository> repositoryProvider;
    public final Provider2<NetworkUtilWrapper> walletProvider;
    public final Provider2<User> userProvider;
    public final Provider2<AppAnalytics> rfProvider;

    public SmartCardDetailViewModelFactory2(Provider2<ISmartCardDetailViewRepository> repositoryProvider, Provider2<NetworkUtilWrapper> walletProvider,
                                            Provider2<User> userProvider, Provider2<AppAnalytics> rfProvider) {
        this.repositoryProvider = repositoryProvider;
        this.walletProvider = walletProvider;
        this.userProvider = userProvider;
        this.rfProvider = rfProvider;
    }

    @Override
    public final Object get() {
        ISmartCardDetailViewRepository repo = (ISmartCardDetailViewRepository) this.repositoryProvider.get();
        Provider2 walletProvider = this.walletProvider;
        NetworkUtilWrapper wallet = (NetworkUtilWrapper) walletProvider.get();
        Provider2 userProvider = this.userProvider;
        User user = (User) userProvider.get();
        Provider2 rfProvider = this.rfProvider;
        AppAnalytics rf = (AppAnalytics) rfProvider.get();
        CardDetailViewModel result = new CardDetailViewModel(repo, wallet, user, rf);
        return result;
    }
}
