/*
 * Builds LXPGlobalSearchRepository objects from four dependency providers. The constructor, or
 * either create overload, stores the providers in final fields. Each get() call then asks every
 * provider for one value and passes the four values to newInstance, which constructs a new
 * repository. The factory keeps no other state, so it never holds on to a repository between
 * calls.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil;
import com.zalnovik.learning.services.lxp.ILXPGlobalSearchService;
import com.zalnovik.learning.services.lxp.IProviderService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.NetworkUtilWrapper;
import unnamed.InjectedProviders;

public final class LXPGlobalSearchRepository_Factory implements InjectedProvider {
  private final InjectedProvider<ILXPGlobalSearchService> lxpGlobalSearchServiceProvider;

  private final InjectedProvider<IProviderService> apiServiceProvider;

  private final InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider;

  private final InjectedProvider<NetworkUtilWrapper> networkUtilProvider;

  public LXPGlobalSearchRepository_Factory(
      InjectedProvider<ILXPGlobalSearchService> lxpGlobalSearchServiceProvider,
      InjectedProvider<IProviderService> apiServiceProvider,
      InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider,
      InjectedProvider<NetworkUtilWrapper> networkUtilProvider) {
    this.lxpGlobalSearchServiceProvider = lxpGlobalSearchServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.cardsMappingUtilProvider = cardsMappingUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public LXPGlobalSearchRepository get() {
    // Java evaluates these arguments left to right, so the search service provider is asked first
    // and the network utility provider last. If one of them throws, the later ones are not called
    // and no repository is built. A null provider given to the constructor shows up here as a
    // NullPointerException.
    return newInstance(lxpGlobalSearchServiceProvider.get(), apiServiceProvider.get(), cardsMappingUtilProvider.get(), networkUtilProvider.get());
  }

  public static LXPGlobalSearchRepository_Factory create(
      Provider<ILXPGlobalSearchService> lxpGlobalSearchServiceProvider,
      Provider<IProviderService> apiServiceProvider,
      Provider<CardsMappingUtil> cardsMappingUtilProvider,
      Provider<NetworkUtilWrapper> networkUtilProvider) {
    // Adapts each javax.inject.Provider to the InjectedProvider type the constructor takes,
    // keeping the same argument order.
    return new LXPGlobalSearchRepository_Factory(InjectedProviders.asInjectedProvider(lxpGlobalSearchServiceProvider), InjectedProviders.asInjectedProvider(apiServiceProvider), InjectedProviders.asInjectedProvider(cardsMappingUtilProvider), InjectedProviders.asInjectedProvider(networkUtilProvider));
  }

  public static LXPGlobalSearchRepository_Factory create(
      InjectedProvider<ILXPGlobalSearchService> lxpGlobalSearchServiceProvider,
      InjectedProvider<IProviderService> apiServiceProvider,
      InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider,
      InjectedProvider<NetworkUtilWrapper> networkUtilProvider) {
    // Passes the providers through unchanged; this is equivalent to calling the public
    // constructor.
    return new LXPGlobalSearchRepository_Factory(lxpGlobalSearchServiceProvider, apiServiceProvider, cardsMappingUtilProvider, networkUtilProvider);
  }

  public static LXPGlobalSearchRepository newInstance(ILXPGlobalSearchService lxpGlobalSearchService,
      IProviderService apiService, CardsMappingUtil cardsMappingUtil,
      NetworkUtilWrapper networkUtil) {
    // Lets a caller build the repository directly when all four dependencies are already at hand;
    // get() goes through here too, so both paths construct it the same way.
    return new LXPGlobalSearchRepository(lxpGlobalSearchService, apiService, cardsMappingUtil, networkUtil);
  }
}
