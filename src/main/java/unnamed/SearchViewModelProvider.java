/*
 * Provider that builds a new CheckInsSearchViewModel on each get call from five injected sources:
 * the user, a session value, the search-employee repository, the check-ins repository and a
 * network util wrapper.
 */
package unnamed;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.repositories.CheckInsRepository;
import com.zalnovik.learning.repositories.CheckInsRepository_Factory;
import com.zalnovik.learning.repositories.SearchEmployeeRepository;
import com.zalnovik.learning.repositories.SearchEmployeeRepository_Factory;

public final class SearchViewModelProvider implements InjectedProvider {
  public final InjectedProvider<User> userProvider;

  /**
   * Typed only as ObservableFactory, so get casts what it returns.
   */
  public final ObservableFactory sessionProvider;

  public final SearchEmployeeRepository_Factory searchRepositoryFactory;

  public final CheckInsRepository_Factory checkInsRepositoryFactory;

  public final InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider;

  public SearchViewModelProvider(InjectedProvider<User> userProvider,
                                 ObservableFactory sessionProvider,
                                 SearchEmployeeRepository_Factory searchRepositoryFactory,
                                 CheckInsRepository_Factory checkInsRepositoryFactory,
                                 InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider) {
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.searchRepositoryFactory = searchRepositoryFactory;
    this.checkInsRepositoryFactory = checkInsRepositoryFactory;
    this.networkUtilWrapperProvider = networkUtilWrapperProvider;
  }

  @Override
  public final Object get() {
    // Each source is asked in argument order at every call rather than cached here; the session
    // value must be an AuthCookieRequestBuilder or the cast throws ClassCastException.
    return new CheckInsSearchViewModel(userProvider.get(), (AuthCookieRequestBuilder) sessionProvider.get(), searchRepositoryFactory.get(), checkInsRepositoryFactory.get(), networkUtilWrapperProvider.get());
  }
}
