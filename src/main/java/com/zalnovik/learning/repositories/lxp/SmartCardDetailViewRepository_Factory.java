/*
 * Builds SmartCardDetailViewRepository objects from four providers: the detail view service, a
 * SmartCardRepository, the current User and a CoroutineScopeFactory. Each get() takes one value
 * from each provider in that order and hands them to newInstance, which constructs a new
 * repository. The factory keeps only the provider references, so each repository gets the User and
 * scope factory those providers return at creation time.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.services.lxp.ISmartCardDetailViewService;

import javax.inject.Provider;

import unnamed.CoroutineScopeFactory;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.SmartCardRepository;

public final class SmartCardDetailViewRepository_Factory implements InjectedProvider {
  private final InjectedProvider<ISmartCardDetailViewService> detailViewApiProvider;

  /**
   * Despite its name, this field supplies a SmartCardRepository, the second constructor argument.
   */
  private final InjectedProvider<SmartCardRepository> smartCardModelDaoProvider;

  private final InjectedProvider<User> userProvider;

  /**
   * Supplies the CoroutineScopeFactory that is passed last to the repository.
   */
  private final InjectedProvider<CoroutineScopeFactory> coroutineUtilsProvider;

  public SmartCardDetailViewRepository_Factory(
      InjectedProvider<ISmartCardDetailViewService> detailViewApiProvider,
      InjectedProvider<SmartCardRepository> smartCardModelDaoProvider,
      InjectedProvider<User> userProvider,
      InjectedProvider<CoroutineScopeFactory> coroutineUtilsProvider) {
    this.detailViewApiProvider = detailViewApiProvider;
    this.smartCardModelDaoProvider = smartCardModelDaoProvider;
    this.userProvider = userProvider;
    this.coroutineUtilsProvider = coroutineUtilsProvider;
  }

  @Override
  public SmartCardDetailViewRepository get() {
    // Providers are asked left to right, from the service to the scope factory; if any of them
    // throws, the later ones are skipped and no repository is built.
    return newInstance(detailViewApiProvider.get(), smartCardModelDaoProvider.get(), userProvider.get(), coroutineUtilsProvider.get());
  }

  public static SmartCardDetailViewRepository_Factory create(
      Provider<ISmartCardDetailViewService> detailViewApiProvider,
      Provider<SmartCardRepository> smartCardModelDaoProvider, Provider<User> userProvider,
      Provider<CoroutineScopeFactory> coroutineUtilsProvider) {
    // Adapts each javax.inject.Provider to InjectedProvider in the same order as the fields they
    // fill.
    return new SmartCardDetailViewRepository_Factory(InjectedProviders.asInjectedProvider(detailViewApiProvider), InjectedProviders.asInjectedProvider(smartCardModelDaoProvider), InjectedProviders.asInjectedProvider(userProvider), InjectedProviders.asInjectedProvider(coroutineUtilsProvider));
  }

  public static SmartCardDetailViewRepository_Factory create(
      InjectedProvider<ISmartCardDetailViewService> detailViewApiProvider,
      InjectedProvider<SmartCardRepository> smartCardModelDaoProvider,
      InjectedProvider<User> userProvider,
      InjectedProvider<CoroutineScopeFactory> coroutineUtilsProvider) {
    return new SmartCardDetailViewRepository_Factory(detailViewApiProvider, smartCardModelDaoProvider, userProvider, coroutineUtilsProvider);
  }

  public static SmartCardDetailViewRepository newInstance(
      ISmartCardDetailViewService detailViewApi, SmartCardRepository smartCardRepository, User user,
      CoroutineScopeFactory coroutineUtils) {
    // Argument order must match the repository constructor: service, card repository, user, then
    // scope factory.
    return new SmartCardDetailViewRepository(detailViewApi, smartCardRepository, user, coroutineUtils);
  }
}
