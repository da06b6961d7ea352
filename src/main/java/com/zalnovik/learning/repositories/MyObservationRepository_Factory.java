/*
 * Builds MyObservationRepository instances from five providers: a MyChecklistService, a
 * ChecklistRepository, an ObservationRepository2, a DataLoader and the User. The constructor only
 * stores them; get() reads each once per call, left to right, and passes the values to
 * newInstance, which creates a new repository each time. The create overloads differ only in
 * whether javax.inject.Provider arguments are first wrapped by
 * InjectedProviders.asInjectedProvider.
 */
package com.zalnovik.learning.repositories;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.services.MyChecklistService;

import unnamed.ChecklistRepository;
import unnamed.DataLoader;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.ObservationRepository2;

public final class MyObservationRepository_Factory implements InjectedProvider {
  private final InjectedProvider<MyChecklistService> observationChecklistServiceProvider;

  /**
   * Named as a DAO but typed ChecklistRepository.
   */
  private final InjectedProvider<ChecklistRepository> myChecklistDaoProvider;

  private final InjectedProvider<ObservationRepository2> observationDaoProvider;

  /**
   * Named for remote keys but typed DataLoader; wire it by the type.
   */
  private final InjectedProvider<DataLoader> remoteKeysDaoProvider;

  /**
   * The User is read through its provider at each get(), not captured when the factory is built.
   */
  private final InjectedProvider<User> userProvider;

  public MyObservationRepository_Factory(
      InjectedProvider<MyChecklistService> observationChecklistServiceProvider,
      InjectedProvider<ChecklistRepository> myChecklistDaoProvider,
      InjectedProvider<ObservationRepository2> observationDaoProvider,
      InjectedProvider<DataLoader> remoteKeysDaoProvider,
      InjectedProvider<User> userProvider) {
    this.observationChecklistServiceProvider = observationChecklistServiceProvider;
    this.myChecklistDaoProvider = myChecklistDaoProvider;
    this.observationDaoProvider = observationDaoProvider;
    this.remoteKeysDaoProvider = remoteKeysDaoProvider;
    this.userProvider = userProvider;
  }

  @Override
  public MyObservationRepository get() {
    // A provider that throws stops the later reads, and no repository is built.
    return newInstance(observationChecklistServiceProvider.get(), myChecklistDaoProvider.get(), observationDaoProvider.get(), remoteKeysDaoProvider.get(), userProvider.get());
  }

  public static MyObservationRepository_Factory create(
      javax.inject.Provider<MyChecklistService> observationChecklistServiceProvider,
      javax.inject.Provider<ChecklistRepository> myChecklistDaoProvider,
      javax.inject.Provider<ObservationRepository2> observationDaoProvider,
      javax.inject.Provider<DataLoader> remoteKeysDaoProvider,
      javax.inject.Provider<User> userProvider) {
    // Adapts each javax.inject.Provider with InjectedProviders.asInjectedProvider, keeping
    // parameter order.
    return new MyObservationRepository_Factory(
        InjectedProviders.asInjectedProvider(observationChecklistServiceProvider),
        InjectedProviders.asInjectedProvider(myChecklistDaoProvider),
        InjectedProviders.asInjectedProvider(observationDaoProvider),
        InjectedProviders.asInjectedProvider(remoteKeysDaoProvider),
        InjectedProviders.asInjectedProvider(userProvider));
  }

  public static MyObservationRepository_Factory create(
      InjectedProvider<MyChecklistService> observationChecklistServiceProvider,
      InjectedProvider<ChecklistRepository> myChecklistDaoProvider,
      InjectedProvider<ObservationRepository2> observationDaoProvider,
      InjectedProvider<DataLoader> remoteKeysDaoProvider,
      InjectedProvider<User> userProvider) {
    // Passes InjectedProvider values through unchanged.
    return new MyObservationRepository_Factory(observationChecklistServiceProvider, myChecklistDaoProvider, observationDaoProvider, remoteKeysDaoProvider, userProvider);
  }

  public static MyObservationRepository newInstance(
      MyChecklistService observationChecklistService,
      ChecklistRepository myChecklistDao,
      ObservationRepository2 observationDao,
      DataLoader remoteKeysDao,
      User user) {
    // Values go to the MyObservationRepository constructor by position.
    return new MyObservationRepository(observationChecklistService, myChecklistDao, observationDao, remoteKeysDao, user);
  }
}
