/*
 * Provider that, on each get, pulls a repository and an analytics object from their injected
 * providers and builds a new SocialActionViewModel from them. Both providers are queried on every
 * call, so each view model receives whatever instances those providers hand out at that moment.
 */
package unnamed;

import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository;

public final class SmartCardDetailViewModelFactory implements InjectedProvider {

   public final InjectedProvider<ISmartCardDetailViewRepository> repositoryProvider;
   public final InjectedProvider<AppAnalytics> analyticsProvider;


   public SmartCardDetailViewModelFactory(InjectedProvider<ISmartCardDetailViewRepository> repositoryProvider, InjectedProvider<AppAnalytics> analyticsProvider) {
      this.repositoryProvider = repositoryProvider;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public final Object get() {
      ISmartCardDetailViewRepository repository = this.repositoryProvider.get();
      AppAnalytics analytics = this.analyticsProvider.get();
      return new SocialActionViewModel(repository, analytics);
   }
}
