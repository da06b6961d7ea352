/*
 * Builds ProviderRepository objects from three providers: an API service, a card mapper and a
 * network utility. Each get() asks the three providers in that order and passes their values to
 * newInstance, which constructs a new repository. The factory holds only the three final provider
 * references.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil;
import com.zalnovik.learning.services.lxp.IProviderService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.NetworkUtilWrapper;
import unnamed.InjectedProviders;

public final class ProviderRepository_Factory implements InjectedProvider {
  private final InjectedProvider<IProviderService> apiServiceProvider;

  private final InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider;

  private final InjectedProvider<NetworkUtilWrapper> networkUtilProvider;

  public ProviderRepository_Factory(InjectedProvider<IProviderService> apiServiceProvider,
      InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider,
      InjectedProvider<NetworkUtilWrapper> networkUtilProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cardsMappingUtilProvider = cardsMappingUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public ProviderRepository get() {
    // Arguments are evaluated left to right, so an exception from the API service provider
    // prevents the mapper and network providers from being called. A null provider raises a
    // NullPointerException here.
    return newInstance(apiServiceProvider.get(), cardsMappingUtilProvider.get(), networkUtilProvider.get());
  }

  public static ProviderRepository_Factory create(
      Provider<IProviderService> apiServiceProvider,
      Provider<CardsMappingUtil> cardsMappingUtilProvider,
      Provider<NetworkUtilWrapper> networkUtilProvider) {
    // Each javax.inject.Provider is adapted to InjectedProvider, keeping the argument order that
    // the constructor and newInstance rely on.
    return new ProviderRepository_Factory(InjectedProviders.asInjectedProvider(apiServiceProvider), InjectedProviders.asInjectedProvider(cardsMappingUtilProvider), InjectedProviders.asInjectedProvider(networkUtilProvider));
  }

  public static ProviderRepository_Factory create(
      InjectedProvider<IProviderService> apiServiceProvider,
      InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider,
      InjectedProvider<NetworkUtilWrapper> networkUtilProvider) {
    // Stores already adapted providers unchanged.
    return new ProviderRepository_Factory(apiServiceProvider, cardsMappingUtilProvider, networkUtilProvider);
  }

  public static ProviderRepository newInstance(IProviderService apiService,
      CardsMappingUtil cardsMappingUtil, NetworkUtilWrapper networkUtil) {
    // Direct construction path that get() also uses; argument order matches the repository
    // constructor.
    return new ProviderRepository(apiService, cardsMappingUtil, networkUtil);
  }
}
