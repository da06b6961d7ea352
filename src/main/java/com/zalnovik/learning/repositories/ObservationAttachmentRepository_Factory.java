/*
 * Builds ObservationAttachmentRepository instances from an ObservationChecklistService, an
 * ObservationRepository2 and a User, each reached through a provider. get() reads the three once
 * per call, in that order, and newInstance builds a new repository from them. The create overloads
 * accept javax.inject.Provider values wrapped by InjectedProviders.asInjectedProvider, or
 * InjectedProvider values as they are.
 */
package com.zalnovik.learning.repositories;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.services.ObservationChecklistService;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.ObservationRepository2;

public final class ObservationAttachmentRepository_Factory
    implements InjectedProvider {
  /**
   * Typed ObservationChecklistService, unlike the MyChecklistService used by
   * MyObservationRepository_Factory.
   */
  private final InjectedProvider<ObservationChecklistService>
      observationChecklistServiceProvider;

  /**
   * Named as a DAO but typed ObservationRepository2.
   */
  private final InjectedProvider<ObservationRepository2> observationDaoProvider;

  private final InjectedProvider<User> userProvider;

  public ObservationAttachmentRepository_Factory(
      InjectedProvider<ObservationChecklistService> observationChecklistServiceProvider,
      InjectedProvider<ObservationRepository2> observationDaoProvider, InjectedProvider<User> userProvider) {
    this.observationChecklistServiceProvider = observationChecklistServiceProvider;
    this.observationDaoProvider = observationDaoProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ObservationAttachmentRepository get() {
    // A provider that throws stops the later reads, and no repository is built.
    return newInstance(observationChecklistServiceProvider.get(), observationDaoProvider.get(), userProvider.get());
  }

  public static ObservationAttachmentRepository_Factory create(
      javax.inject.Provider<ObservationChecklistService> observationChecklistServiceProvider,
      javax.inject.Provider<ObservationRepository2> observationDaoProvider,
      javax.inject.Provider<User> userProvider) {
    // Wraps each provider in parameter order.
    return new ObservationAttachmentRepository_Factory(
        InjectedProviders.asInjectedProvider(observationChecklistServiceProvider),
        InjectedProviders.asInjectedProvider(observationDaoProvider),
        InjectedProviders.asInjectedProvider(userProvider));
  }

  public static ObservationAttachmentRepository_Factory create(
      InjectedProvider<ObservationChecklistService> observationChecklistServiceProvider,
      InjectedProvider<ObservationRepository2> observationDaoProvider, InjectedProvider<User> userProvider) {
    return new ObservationAttachmentRepository_Factory(observationChecklistServiceProvider, observationDaoProvider, userProvider);
  }

  public static ObservationAttachmentRepository newInstance(
      ObservationChecklistService observationChecklistService, ObservationRepository2 observationDao, User user) {
    // Values go to the ObservationAttachmentRepository constructor by position.
    return new ObservationAttachmentRepository(observationChecklistService, observationDao, user);
  }
}
