/*
 * Supplies JourneyRepository objects from one IJourneyService provider, which get() resolves
 * before newInstance builds a new repository.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.services.lxp.IJourneyService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class JourneyRepository_Factory implements InjectedProvider<JourneyRepository> {
  /**
   * Stored once by the constructor and read only in get().
   */
  private final InjectedProvider<IJourneyService> journeyAPIProvider;

  public JourneyRepository_Factory(InjectedProvider<IJourneyService> journeyAPIProvider) {
    this.journeyAPIProvider = journeyAPIProvider;
  }

  /**
   * Every call builds a separate repository.
   */
  @Override
  public JourneyRepository get() {
    return newInstance(journeyAPIProvider.get());
  }

  public static JourneyRepository_Factory create(
      Provider<IJourneyService> journeyAPIProvider) {
    return new JourneyRepository_Factory(InjectedProviders.asInjectedProvider(journeyAPIProvider));
  }

  public static JourneyRepository_Factory create(
      InjectedProvider<IJourneyService> journeyAPIProvider) {
    return new JourneyRepository_Factory(journeyAPIProvider);
  }

  /**
   * Constructs the repository from a resolved service.
   */
  public static JourneyRepository newInstance(IJourneyService journeyAPI) {
    return new JourneyRepository(journeyAPI);
  }
}
