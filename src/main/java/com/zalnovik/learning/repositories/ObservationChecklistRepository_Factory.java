/*
 * Supplies ObservationChecklistRepository objects to a dependency-injection graph by storing six
 * dependency providers and resolving them only when asked. A factory comes from one of two static
 * create overloads: one takes javax.inject.Provider handles and the other takes InjectedProvider
 * handles, and both end in the constructor that stores them. Each get() call asks every stored
 * provider for a value and hands the six results to newInstance, which runs the repository
 * constructor. Each get() therefore builds a new repository, while whether its dependencies are
 * shared depends on the providers.
 */
package com.zalnovik.learning.repositories;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.services.ObservationChecklistService;

import javax.inject.Provider;

import unnamed.CompetencyDao;
import unnamed.InjectedProvider;
import unnamed.ObservationRepository;
import unnamed.ObservationRepository2;
import unnamed.InjectedProviders;
import unnamed.SyncRepository;

public final class ObservationChecklistRepository_Factory implements InjectedProvider<ObservationChecklistRepository> {
  /**
   * Providers are kept instead of resolved values, so the constructor looks nothing up. All six
   * fields are final and assigned once.
   */
  private final InjectedProvider<ObservationChecklistService> observationChecklistServiceProvider;

  /**
   * Its values are ObservationRepository instances, passed as the second repository constructor
   * argument.
   */
  private final InjectedProvider<ObservationRepository> observeePersonDaoProvider;

  /**
   * Its ObservationRepository2 values fill the third slot. Because this field and the previous one
   * have different types, the compiler rejects swapping them.
   */
  private final InjectedProvider<ObservationRepository2> observationDaoProvider;

  private final InjectedProvider<CompetencyDao> competencyDaoProvider;

  /**
   * Supplies the SyncRepository passed as the fifth argument.
   */
  private final InjectedProvider<SyncRepository> remoteKeysDaoProvider;

  private final InjectedProvider<User> userProvider;

  public ObservationChecklistRepository_Factory(
      InjectedProvider<ObservationChecklistService> observationChecklistServiceProvider,
      InjectedProvider<ObservationRepository> observeePersonDaoProvider,
      InjectedProvider<ObservationRepository2> observationDaoProvider,
      InjectedProvider<CompetencyDao> competencyDaoProvider,
      InjectedProvider<SyncRepository> remoteKeysDaoProvider,
      InjectedProvider<User> userProvider) {
    this.observationChecklistServiceProvider = observationChecklistServiceProvider;
    this.observeePersonDaoProvider = observeePersonDaoProvider;
    this.observationDaoProvider = observationDaoProvider;
    this.competencyDaoProvider = competencyDaoProvider;
    this.remoteKeysDaoProvider = remoteKeysDaoProvider;
    this.userProvider = userProvider;
  }

  /**
   * Providers are queried left to right, as Java evaluates arguments, in the same order
   * newInstance declares its parameters. If any provider throws, the call stops before a
   * repository is constructed.
   */
  @Override
  public ObservationChecklistRepository get() {
    return newInstance(
        observationChecklistServiceProvider.get(),
        observeePersonDaoProvider.get(),
        observationDaoProvider.get(),
        competencyDaoProvider.get(),
        remoteKeysDaoProvider.get(),
        userProvider.get());
  }

  /**
   * Converts each javax.inject.Provider with InjectedProviders.asInjectedProvider, so the
   * constructor only ever receives the InjectedProvider type.
   */
  public static ObservationChecklistRepository_Factory create(
      Provider<ObservationChecklistService> observationChecklistServiceProvider,
      Provider<ObservationRepository> observeePersonDaoProvider,
      Provider<ObservationRepository2> observationDaoProvider,
      Provider<CompetencyDao> competencyDaoProvider,
      Provider<SyncRepository> remoteKeysDaoProvider,
      Provider<User> userProvider) {
    return new ObservationChecklistRepository_Factory(
        InjectedProviders.asInjectedProvider(observationChecklistServiceProvider),
        InjectedProviders.asInjectedProvider(observeePersonDaoProvider),
        InjectedProviders.asInjectedProvider(observationDaoProvider),
        InjectedProviders.asInjectedProvider(competencyDaoProvider),
        InjectedProviders.asInjectedProvider(remoteKeysDaoProvider),
        InjectedProviders.asInjectedProvider(userProvider));
  }

  /**
   * Overload for callers that already hold InjectedProvider handles. It forwards them unchanged.
   */
  public static ObservationChecklistRepository_Factory create(
      InjectedProvider<ObservationChecklistService> observationChecklistServiceProvider,
      InjectedProvider<ObservationRepository> observeePersonDaoProvider,
      InjectedProvider<ObservationRepository2> observationDaoProvider,
      InjectedProvider<CompetencyDao> competencyDaoProvider,
      InjectedProvider<SyncRepository> remoteKeysDaoProvider,
      InjectedProvider<User> userProvider) {
    return new ObservationChecklistRepository_Factory(
        observationChecklistServiceProvider,
        observeePersonDaoProvider,
        observationDaoProvider,
        competencyDaoProvider,
        remoteKeysDaoProvider,
        userProvider);
  }

  /**
   * Builds a repository from values that are already resolved, without touching any provider.
   * get() delegates here, so the constructor call lives in one place.
   */
  public static ObservationChecklistRepository newInstance(
      ObservationChecklistService observationChecklistService,
      ObservationRepository observeePersonDao,
      ObservationRepository2 observationDao,
      CompetencyDao competencyDao,
      SyncRepository remoteKeysDao,
      User user) {
    return new ObservationChecklistRepository(observationChecklistService, observeePersonDao, observationDao, competencyDao, remoteKeysDao, user);
  }
}
