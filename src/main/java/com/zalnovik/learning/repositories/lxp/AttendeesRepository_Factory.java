/*
 * Creates AttendeesRepository objects from a single IAttendeesService provider. The provider is
 * stored by create or the constructor and resolved on each get() call, which builds a new
 * repository through newInstance.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.services.lxp.IAttendeesService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class AttendeesRepository_Factory implements InjectedProvider<AttendeesRepository> {
  /**
   * The only dependency, resolved anew on every get() call.
   */
  private final InjectedProvider<IAttendeesService> attendeesApiProvider;

  public AttendeesRepository_Factory(InjectedProvider<IAttendeesService> attendeesApiProvider) {
    this.attendeesApiProvider = attendeesApiProvider;
  }

  /**
   * Each call constructs a separate repository.
   */
  @Override
  public AttendeesRepository get() {
    return newInstance(attendeesApiProvider.get());
  }

  public static AttendeesRepository_Factory create(
      Provider<IAttendeesService> attendeesApiProvider) {
    return new AttendeesRepository_Factory(InjectedProviders.asInjectedProvider(attendeesApiProvider));
  }

  public static AttendeesRepository_Factory create(
      InjectedProvider<IAttendeesService> attendeesApiProvider) {
    return new AttendeesRepository_Factory(attendeesApiProvider);
  }

  /**
   * Direct construction with an already resolved service.
   */
  public static AttendeesRepository newInstance(IAttendeesService attendeesApi) {
    return new AttendeesRepository(attendeesApi);
  }
}
