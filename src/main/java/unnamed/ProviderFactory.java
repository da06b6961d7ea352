/*
 * Provider that builds a new LxpQuizCardViewModel on each get(). It first resolves a quiz-card
 * repository and then app analytics from the two injected providers.
 */
package unnamed;

import com.zalnovik.learning.repositories.lxp.IQuizCardRepository;

public final class ProviderFactory implements InjectedProvider {
    public final InjectedProvider<IQuizCardRepository> quizCardRepositoryProvider;
    public final InjectedProvider<AppAnalytics> appAnalyticsProvider;

    public ProviderFactory(InjectedProvider<IQuizCardRepository> quizCardRepositoryProvider, InjectedProvider<AppAnalytics> appAnalyticsProvider) {
        this.quizCardRepositoryProvider = quizCardRepositoryProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
    }

    @Override
    public final Object get() {
        // Both dependencies are fetched on every call, so their providers decide whether instances
        // are shared.
        IQuizCardRepository quizCardRepository = quizCardRepositoryProvider.get();
        AppAnalytics appAnalytics = appAnalyticsProvider.get();
        return new LxpQuizCardViewModel(quizCardRepository, appAnalytics);
    }

}
