/*
 * Collects twelve dependency sources at construction and, on request, pulls one instance from each
 * and hands them to SearchModernViewModel. Ten are generic InjectedProvider instances and two are
 * the concrete factories for the recently searched and recently opened repositories.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.ITrainingActionsRepository;
import com.zalnovik.learning.repositories.ITrainingMetaRepository;
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository;
import com.zalnovik.learning.repositories.ITrainingRepository;
import com.zalnovik.learning.repositories.ITrainingSearchRepository;
import com.zalnovik.learning.repositories.RecentlyOpenedRepository;
import com.zalnovik.learning.repositories.RecentlyOpenedRepository_Factory;
import com.zalnovik.learning.repositories.RecentlySearchedRepository;
import com.zalnovik.learning.repositories.RecentlySearchedRepository_Factory;

/**
 * Provider that builds a new SearchModernViewModel (TrainingSearchViewModel) on every get() call. Whether the dependencies
 * are shared depends on what each provider returns.
 */
public final class SearchViewModelFactory implements InjectedProvider {
    /**
     * One source for each SearchModernViewModel constructor parameter, declared in that parameter
     * order; none is read until get() runs.
     */
    public final InjectedProvider<ITrainingSearchRepository> trainingSearchRepositoryProvider;
    public final InjectedProvider<ITrainingRepository> learningObjectRepositoryProvider;
    public final InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider;
    public final InjectedProvider<ITrainingMetaRepository> trainingMetaRepositoryProvider;
    /**
     * Concrete factory types instead of InjectedProvider, so get() receives
     * RecentlySearchedRepository and RecentlyOpenedRepository directly.
     */
    public final RecentlySearchedRepository_Factory recentlySearchedRepositoryFactory;
    public final RecentlyOpenedRepository_Factory recentlyOpenedRepositoryFactory;
    public final InjectedProvider<ITrainingOfflineInformationRepository> trainingOfflineInformationRepositoryProvider;
    public final InjectedProvider<AppExecutors> appExecutorsProvider;
    public final InjectedProvider<User> userProvider;
    public final InjectedProvider<AppAnalytics> appAnalyticsProvider;
    public final InjectedProvider<UrlUtils> urlUtilsProvider;
    public final InjectedProvider<NetworkConnectivityLiveData> networkConnectivityLiveDataProvider;

    /**
     * Parameters are raw InjectedProvider types assigned by position and not checked for null.
     * Passing two in swapped order still compiles and fails only in get(), with ClassCastException
     * when a result meets its typed local or NullPointerException for a null source.
     */
    public SearchViewModelFactory(InjectedProvider trainingSearchRepo,
                                  InjectedProvider learningObjectRepo,
                                  InjectedProvider trainingActionsRepo,
                                  InjectedProvider trainingMetaRepo,
                                  RecentlySearchedRepository_Factory recentlySearchedRepoFactory,
                                  RecentlyOpenedRepository_Factory recentlyOpenedRepoFactory,
                                  InjectedProvider trainingOfflineInfoRepo,
                                  InjectedProvider appExecutorsProv,
                                  InjectedProvider userProv,
                                  InjectedProvider appAnalyticsProv,
                                  InjectedProvider urlUtilsProv,
                                  InjectedProvider networkConnectivityProv) {
        this.trainingSearchRepositoryProvider = trainingSearchRepo;
        this.learningObjectRepositoryProvider = learningObjectRepo;
        this.trainingActionsRepositoryProvider = trainingActionsRepo;
        this.trainingMetaRepositoryProvider = trainingMetaRepo;
        this.recentlySearchedRepositoryFactory = recentlySearchedRepoFactory;
        this.recentlyOpenedRepositoryFactory = recentlyOpenedRepoFactory;
        this.trainingOfflineInformationRepositoryProvider = trainingOfflineInfoRepo;
        this.appExecutorsProvider = appExecutorsProv;
        this.userProvider = userProv;
        this.appAnalyticsProvider = appAnalyticsProv;
        this.urlUtilsProvider = urlUtilsProv;
        this.networkConnectivityLiveDataProvider = networkConnectivityProv;
    }

    /**
     * Queries every source in field order before constructing anything. A source that throws stops
     * get() with no view model built, after the earlier sources in the order have already been
     * asked.
     */
    @Override
    public final Object get() {
        ITrainingSearchRepository trainingSearchRepo = trainingSearchRepositoryProvider.get();
        ITrainingRepository learningObjectRepo = learningObjectRepositoryProvider.get();
        ITrainingActionsRepository trainingActionsRepo = trainingActionsRepositoryProvider.get();
        ITrainingMetaRepository trainingMetaRepo = trainingMetaRepositoryProvider.get();
        // These two calls go to the factories' own get(), so whether a repository is new each time
        // is decided there.
        RecentlySearchedRepository recentlySearchedRepo = recentlySearchedRepositoryFactory.get();
        RecentlyOpenedRepository recentlyOpenedRepo = recentlyOpenedRepositoryFactory.get();
        ITrainingOfflineInformationRepository trainingOfflineInfoRepo = trainingOfflineInformationRepositoryProvider.get();
        AppExecutors appExecutors = appExecutorsProvider.get();
        User user = userProvider.get();
        AppAnalytics appAnalytics = appAnalyticsProvider.get();
        UrlUtils urlUtils = urlUtilsProvider.get();
        NetworkConnectivityLiveData networkConnectivityLiveData = networkConnectivityLiveDataProvider.get();

        // Arguments follow the field order, and the view model receives whatever each source
        // returned on this call.
        return new SearchModernViewModel(
                trainingSearchRepo,
                learningObjectRepo,
                trainingActionsRepo,
                trainingMetaRepo,
                recentlySearchedRepo,
                recentlyOpenedRepo,
                trainingOfflineInfoRepo,
                appExecutors,
                user,
                appAnalytics,
                urlUtils,
                networkConnectivityLiveData
        );
    }
}
