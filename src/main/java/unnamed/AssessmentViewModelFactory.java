/*
 * Provider that builds a new AssessmentViewModel on each get() call. Each of the view model's five
 * dependencies comes from its own injected provider at call time. The providers are stored once in
 * the constructor. Whether the repositories, user and analytics objects are shared between view
 * models depends on those providers, not on this class.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.IAssessmentAttemptsRepository;
import com.zalnovik.learning.repositories.IAssessmentInfoRepository;
import com.zalnovik.learning.repositories.IAssessmentRegistrationRepository;

public final class AssessmentViewModelFactory implements InjectedProvider {
    public final InjectedProvider<IAssessmentAttemptsRepository> attemptsRepositoryProvider;
    public final InjectedProvider<IAssessmentInfoRepository> infoRepositoryProvider;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<AppAnalytics> analyticsProvider;
    public final InjectedProvider<IAssessmentRegistrationRepository> registrationRepositoryProvider;

    /**
     * Parameter order (info, registration, attempts, user, analytics) differs from the field
     * declaration order, so callers must pass providers in this parameter order.
     */
    public AssessmentViewModelFactory(InjectedProvider<IAssessmentInfoRepository> injectedProvider, InjectedProvider<IAssessmentRegistrationRepository> injectedProvider2, InjectedProvider<IAssessmentAttemptsRepository> injectedProvider3, InjectedProvider<User> injectedProvider4, InjectedProvider<AppAnalytics> injectedProvider5) {
        this.infoRepositoryProvider = injectedProvider;
        this.registrationRepositoryProvider = injectedProvider2;
        this.attemptsRepositoryProvider = injectedProvider3;
        this.userProvider = injectedProvider4;
        this.analyticsProvider = injectedProvider5;
    }

    @Override
    public final Object get() {
        // No caching happens here: every call yields a distinct view model, with the arguments in
        // the same order as the constructor parameters.
        return new AssessmentViewModel(this.infoRepositoryProvider.get(), this.registrationRepositoryProvider.get(), this.attemptsRepositoryProvider.get(), this.userProvider.get(), this.analyticsProvider.get());
    }
}
