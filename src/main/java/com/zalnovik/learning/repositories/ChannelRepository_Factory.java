/*
 * Builds ChannelRepository instances from an IChannelService provider and a User provider. get()
 * reads each provider once, in that order, and passes the results to newInstance, the only place
 * the constructor is called; the create overloads take javax.inject.Provider values wrapped with
 * InjectedProviders.asInjectedProvider, or InjectedProvider values as they are.
 */
package com.zalnovik.learning.repositories;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.services.IChannelService;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class ChannelRepository_Factory implements InjectedProvider {
  private final InjectedProvider<IChannelService> channelApiProvider;

  private final InjectedProvider<User> userProvider;

  public ChannelRepository_Factory(InjectedProvider<IChannelService> channelApiProvider,
      InjectedProvider<User> userProvider) {
    this.channelApiProvider = channelApiProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ChannelRepository get() {
    return newInstance(channelApiProvider.get(), userProvider.get());
  }

  public static ChannelRepository_Factory create(
      javax.inject.Provider<IChannelService> channelApiProvider,
      javax.inject.Provider<User> userProvider) {
    return new ChannelRepository_Factory(InjectedProviders.asInjectedProvider(channelApiProvider), InjectedProviders.asInjectedProvider(userProvider));
  }

  public static ChannelRepository_Factory create(
      InjectedProvider<IChannelService> channelApiProvider,
      InjectedProvider<User> userProvider) {
    return new ChannelRepository_Factory(channelApiProvider, userProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static ChannelRepository newInstance(IChannelService channelApi, User user) {
    return new ChannelRepository(channelApi, user);
  }
}
