/*
 * Builds an ApprovalActionViewModel on demand from three injected providers that supply the
 * repository, the analytics object and the user.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.IApprovalsActionRepository;

public final class ApprovalsActionProvider implements InjectedProvider {
	public final InjectedProvider<IApprovalsActionRepository> approvalsActionRepository;
	public final InjectedProvider<AppAnalytics> analyticsProvider;
	public final InjectedProvider<User> userProvider;

	public ApprovalsActionProvider(InjectedProvider<IApprovalsActionRepository> injectedProvider, InjectedProvider<AppAnalytics> injectedProvider2, InjectedProvider<User> injectedProvider3) {
		this.approvalsActionRepository = injectedProvider;
		this.analyticsProvider = injectedProvider2;
		this.userProvider = injectedProvider3;
	}

	/**
	 * Each call reads all three providers at that moment and returns a new view model, so two
	 * calls never share an instance; the constructor only stores the providers and never reads
	 * them.
	 */
	@Override
	public final Object get() {
		return new ApprovalActionViewModel(this.approvalsActionRepository.get(), this.analyticsProvider.get(), this.userProvider.get());
	}
}
