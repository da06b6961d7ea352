/*
 * Produces ChannelDetailSearchRepository objects from three providers: an IProviderService, a
 * CardsMappingUtil and a NetworkUtilWrapper. The static create overloads either adapt
 * javax.inject.Provider handles or pass InjectedProvider handles through, and the constructor only
 * stores them. Each get() call resolves the three providers in order and passes the values to
 * newInstance, which calls the repository constructor.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil;
import com.zalnovik.learning.services.lxp.IProviderService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.NetworkUtilWrapper;
import unnamed.InjectedProviders;

public final class ChannelDetailSearchRepository_Factory implements InjectedProvider<ChannelDetailSearchRepository> {
  /**
   * Provider fields are final. They are assigned once and read only from get().
   */
  private final InjectedProvider<IProviderService> apiServiceProvider;

  /**
   * Supplies the CardsMappingUtil, the second constructor argument. The Discover and Feed
   * factories inject the same type.
   */
  private final InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider;

  /**
   * Its NetworkUtilWrapper values go in last. The note repository factory injects the same type.
   */
  private final InjectedProvider<NetworkUtilWrapper> networkUtilProvider;

  public ChannelDetailSearchRepository_Factory(
      InjectedProvider<IProviderService> apiServiceProvider,
      InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider,
      InjectedProvider<NetworkUtilWrapper> networkUtilProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cardsMappingUtilProvider = cardsMappingUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  /**
   * Resolution order is service, mapping util, then network util, matching newInstance.
   */
  @Override
  public ChannelDetailSearchRepository get() {
    return newInstance(
        apiServiceProvider.get(), cardsMappingUtilProvider.get(), networkUtilProvider.get());
  }

  /**
   * Converts each javax.inject.Provider through InjectedProviders.asInjectedProvider.
   */
  public static ChannelDetailSearchRepository_Factory create(
      Provider<IProviderService> apiServiceProvider,
      Provider<CardsMappingUtil> cardsMappingUtilProvider,
      Provider<NetworkUtilWrapper> networkUtilProvider) {
    return new ChannelDetailSearchRepository_Factory(
        InjectedProviders.asInjectedProvider(apiServiceProvider),
        InjectedProviders.asInjectedProvider(cardsMappingUtilProvider),
        InjectedProviders.asInjectedProvider(networkUtilProvider));
  }

  /**
   * Forwards the InjectedProvider handles without conversion.
   */
  public static ChannelDetailSearchRepository_Factory create(
      InjectedProvider<IProviderService> apiServiceProvider,
      InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider,
      InjectedProvider<NetworkUtilWrapper> networkUtilProvider) {
    return new ChannelDetailSearchRepository_Factory(
        apiServiceProvider, cardsMappingUtilProvider, networkUtilProvider);
  }

  /**
   * Builds the repository from resolved values. get() ends here.
   */
  public static ChannelDetailSearchRepository newInstance(
      IProviderService apiService,
      CardsMappingUtil cardsMappingUtil,
      NetworkUtilWrapper networkUtil) {
    return new ChannelDetailSearchRepository(apiService, cardsMappingUtil, networkUtil);
  }
}
