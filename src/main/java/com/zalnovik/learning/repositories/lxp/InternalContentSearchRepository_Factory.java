/*
 * Produces InternalContentSearchRepository objects from a single IInternalContentSearchService
 * provider. create stores the provider through the constructor, and each get() resolves it and
 * builds a new repository through newInstance.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.services.lxp.IInternalContentSearchService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class InternalContentSearchRepository_Factory implements InjectedProvider<InternalContentSearchRepository> {
  /**
   * The only dependency. It is final and resolved on each get() call.
   */
  private final InjectedProvider<IInternalContentSearchService> internalContentSearchServiceProvider;

  public InternalContentSearchRepository_Factory(
      InjectedProvider<IInternalContentSearchService> internalContentSearchServiceProvider) {
    this.internalContentSearchServiceProvider = internalContentSearchServiceProvider;
  }

  /**
   * Each call constructs a new repository around the resolved service.
   */
  @Override
  public InternalContentSearchRepository get() {
    return newInstance(internalContentSearchServiceProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider with InjectedProviders.asInjectedProvider.
   */
  public static InternalContentSearchRepository_Factory create(
      Provider<IInternalContentSearchService> internalContentSearchServiceProvider) {
    return new InternalContentSearchRepository_Factory(InjectedProviders.asInjectedProvider(internalContentSearchServiceProvider));
  }

  /**
   * Keeps an existing InjectedProvider as it is.
   */
  public static InternalContentSearchRepository_Factory create(
      InjectedProvider<IInternalContentSearchService> internalContentSearchServiceProvider) {
    return new InternalContentSearchRepository_Factory(internalContentSearchServiceProvider);
  }

  /**
   * Direct construction path that needs no provider.
   */
  public static InternalContentSearchRepository newInstance(
      IInternalContentSearchService internalContentSearchService) {
    return new InternalContentSearchRepository(internalContentSearchService);
  }
}
