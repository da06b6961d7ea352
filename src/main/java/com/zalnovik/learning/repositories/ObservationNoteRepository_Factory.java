/*
 * Produces ObservationNoteRepository objects from four stored providers: a note data service, a
 * network utility wrapper, an ObservationRepository2 and the User. The static create overloads
 * accept either javax.inject.Provider or InjectedProvider handles and pass them to the
 * constructor, which only stores them. get() resolves all four providers in order and passes the
 * values to newInstance, which calls the repository constructor. Each get() call therefore yields
 * a new repository object.
 */
package com.zalnovik.learning.repositories;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.services.ObservationNoteDataService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.NetworkUtilWrapper;
import unnamed.ObservationRepository2;
import unnamed.InjectedProviders;

public final class ObservationNoteRepository_Factory implements InjectedProvider<ObservationNoteRepository> {
  /**
   * All four provider fields are final, are set only in the constructor and are read only in
   * get().
   */
  private final InjectedProvider<ObservationNoteDataService> observationNoteDataServiceProvider;

  private final InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider;

  /**
   * Supplies ObservationRepository2 values, the same type the checklist factory injects, passed
   * here as the third argument.
   */
  private final InjectedProvider<ObservationRepository2> observationDaoProvider;

  /**
   * Resolved on every get() call, so each repository receives whatever User the provider returns
   * at that moment.
   */
  private final InjectedProvider<User> userProvider;

  public ObservationNoteRepository_Factory(
      InjectedProvider<ObservationNoteDataService> observationNoteDataServiceProvider,
      InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider,
      InjectedProvider<ObservationRepository2> observationDaoProvider,
      InjectedProvider<User> userProvider) {
    this.observationNoteDataServiceProvider = observationNoteDataServiceProvider;
    this.networkUtilWrapperProvider = networkUtilWrapperProvider;
    this.observationDaoProvider = observationDaoProvider;
    this.userProvider = userProvider;
  }

  /**
   * Argument order must match newInstance: data service, network wrapper, ObservationRepository2,
   * then User.
   */
  @Override
  public ObservationNoteRepository get() {
    return newInstance(
        observationNoteDataServiceProvider.get(),
        networkUtilWrapperProvider.get(),
        observationDaoProvider.get(),
        userProvider.get());
  }

  /**
   * Each javax.inject.Provider is adapted through InjectedProviders.asInjectedProvider before
   * being stored.
   */
  public static ObservationNoteRepository_Factory create(
      Provider<ObservationNoteDataService> observationNoteDataServiceProvider,
      Provider<NetworkUtilWrapper> networkUtilWrapperProvider,
      Provider<ObservationRepository2> observationDaoProvider,
      Provider<User> userProvider) {
    return new ObservationNoteRepository_Factory(
        InjectedProviders.asInjectedProvider(observationNoteDataServiceProvider),
        InjectedProviders.asInjectedProvider(networkUtilWrapperProvider),
        InjectedProviders.asInjectedProvider(observationDaoProvider),
        InjectedProviders.asInjectedProvider(userProvider));
  }

  /**
   * Takes InjectedProvider handles as they are and stores them without adapting them.
   */
  public static ObservationNoteRepository_Factory create(
      InjectedProvider<ObservationNoteDataService> observationNoteDataServiceProvider,
      InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider,
      InjectedProvider<ObservationRepository2> observationDaoProvider,
      InjectedProvider<User> userProvider) {
    return new ObservationNoteRepository_Factory(
        observationNoteDataServiceProvider,
        networkUtilWrapperProvider,
        observationDaoProvider,
        userProvider);
  }

  /**
   * Direct construction path that needs no providers. get() calls it once all four values are
   * resolved.
   */
  public static ObservationNoteRepository newInstance(
      ObservationNoteDataService observationNoteDataService,
      NetworkUtilWrapper networkUtilWrapper,
      ObservationRepository2 observationDao,
      User user) {
    return new ObservationNoteRepository(observationNoteDataService, networkUtilWrapper, observationDao, user);
  }
}
