/*
 * Builds LxpChannelListRepository objects from a network utility provider and a channel list
 * service provider. Each get() takes one value from each provider, network utility first, and
 * passes them to newInstance, which returns a new repository each time.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.services.channel.IChannelListService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.NetworkUtilWrapper;
import unnamed.InjectedProviders;

public final class LxpChannelListRepository_Factory implements InjectedProvider {
  private final InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider;

  private final InjectedProvider<IChannelListService> iChannelListServiceProvider;

  public LxpChannelListRepository_Factory(
      InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider,
      InjectedProvider<IChannelListService> iChannelListServiceProvider) {
    this.networkUtilWrapperProvider = networkUtilWrapperProvider;
    this.iChannelListServiceProvider = iChannelListServiceProvider;
  }

  @Override
  public LxpChannelListRepository get() {
    // If the network utility provider throws, the channel list service provider is never asked; a
    // null provider fails here with a NullPointerException.
    return newInstance(networkUtilWrapperProvider.get(), iChannelListServiceProvider.get());
  }

  public static LxpChannelListRepository_Factory create(
      Provider<NetworkUtilWrapper> networkUtilWrapperProvider,
      Provider<IChannelListService> iChannelListServiceProvider) {
    // Adapts the two javax.inject.Provider arguments to InjectedProvider before storing them, in
    // the same order.
    return new LxpChannelListRepository_Factory(InjectedProviders.asInjectedProvider(networkUtilWrapperProvider), InjectedProviders.asInjectedProvider(iChannelListServiceProvider));
  }

  public static LxpChannelListRepository_Factory create(
      InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider,
      InjectedProvider<IChannelListService> iChannelListServiceProvider) {
    return new LxpChannelListRepository_Factory(networkUtilWrapperProvider, iChannelListServiceProvider);
  }

  public static LxpChannelListRepository newInstance(NetworkUtilWrapper networkUtilWrapper,
      IChannelListService iChannelListService) {
    // Argument order follows the repository constructor: the network wrapper comes first, then the
    // channel list service.
    return new LxpChannelListRepository(networkUtilWrapper, iChannelListService);
  }
}
