/*
 * Builds a new GoalProgressViewModel on every get call. The repository comes from the
 * GoalRepository factory and the analytics from the injected provider.
 */
package unnamed;

import com.zalnovik.learning.repositories.GoalRepository;
import com.zalnovik.learning.repositories.GoalRepository_Factory;

public final class GoalPresenterProvider implements InjectedProvider {
   public final GoalRepository_Factory goalRepositoryFactory;
   public final InjectedProvider<AppAnalytics> analyticsProvider;

   public GoalPresenterProvider(GoalRepository_Factory goalRepositoryFactory, InjectedProvider analyticsProvider) {
      this.goalRepositoryFactory = goalRepositoryFactory;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public final Object get() {
      // The repository is fetched before the analytics, and each get call asks both sources again,
      // so nothing is cached here.
      GoalRepository repository = (GoalRepository)this.goalRepositoryFactory.get();
      AppAnalytics analytics = this.analyticsProvider.get();
      return new GoalProgressViewModel(repository, analytics);
   }
}
