/*
 * Creates FeedRepository objects from four providers: an IFeedService, an IChannelService, a
 * CardsMappingUtil and the User. The create overloads lead into the constructor, which stores the
 * handles, converting javax.inject.Provider handles first where needed. get() resolves the four
 * providers in parameter order and passes the values to newInstance. Because newInstance uses new,
 * every get() call returns a separate repository.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil;
import com.zalnovik.learning.services.IChannelService;
import com.zalnovik.learning.services.lxp.IFeedService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class FeedRepository_Factory implements InjectedProvider<FeedRepository> {
  /**
   * Final providers, set only by the constructor.
   */
  private final InjectedProvider<IFeedService> feedServiceProvider;

  /**
   * Supplies IChannelService values, passed as the second argument.
   */
  private final InjectedProvider<IChannelService> channelDetailServiceProvider;

  private final InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider;

  /**
   * The User is resolved at each get() call, not when the factory is created.
   */
  private final InjectedProvider<User> userProvider;

  public FeedRepository_Factory(InjectedProvider<IFeedService> feedServiceProvider,
      InjectedProvider<IChannelService> channelDetailServiceProvider,
      InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider,
      InjectedProvider<User> userProvider) {
    this.feedServiceProvider = feedServiceProvider;
    this.channelDetailServiceProvider = channelDetailServiceProvider;
    this.cardsMappingUtilProvider = cardsMappingUtilProvider;
    this.userProvider = userProvider;
  }

  /**
   * The order is feed service, channel service, mapping util, then User, as newInstance requires.
   */
  @Override
  public FeedRepository get() {
    return newInstance(feedServiceProvider.get(), channelDetailServiceProvider.get(), cardsMappingUtilProvider.get(), userProvider.get());
  }

  /**
   * Adapts the four javax.inject.Provider handles with asInjectedProvider.
   */
  public static FeedRepository_Factory create(
      Provider<IFeedService> feedServiceProvider,
      Provider<IChannelService> channelDetailServiceProvider,
      Provider<CardsMappingUtil> cardsMappingUtilProvider,
      Provider<User> userProvider) {
    return new FeedRepository_Factory(InjectedProviders.asInjectedProvider(feedServiceProvider),
        InjectedProviders.asInjectedProvider(channelDetailServiceProvider),
        InjectedProviders.asInjectedProvider(cardsMappingUtilProvider),
        InjectedProviders.asInjectedProvider(userProvider));
  }

  /**
   * Stores the InjectedProvider handles unchanged.
   */
  public static FeedRepository_Factory create(
      InjectedProvider<IFeedService> feedServiceProvider,
      InjectedProvider<IChannelService> channelDetailServiceProvider,
      InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider,
      InjectedProvider<User> userProvider) {
    return new FeedRepository_Factory(feedServiceProvider, channelDetailServiceProvider, cardsMappingUtilProvider, userProvider);
  }

  /**
   * Builds the repository from values that are already resolved.
   */
  public static FeedRepository newInstance(IFeedService feedService,
      IChannelService channelDetailService, CardsMappingUtil cardsMappingUtil, User user) {
    return new FeedRepository(feedService, channelDetailService, cardsMappingUtil, user);
  }
}
