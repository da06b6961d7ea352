/*
 * Builds DiscoverRepository objects from three stored providers: an IDiscoverService, an
 * IChannelListService and a CardsMappingUtil. Either create overload feeds the constructor,
 * adapting javax.inject.Provider handles when given them. On each get() the factory resolves all
 * three and hands them to newInstance, which calls the repository constructor.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil;
import com.zalnovik.learning.services.channel.IChannelListService;
import com.zalnovik.learning.services.lxpServices.IDiscoverService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class DiscoverRepository_Factory implements InjectedProvider<DiscoverRepository> {
  private final InjectedProvider<IDiscoverService> discoverServiceProvider;

  /**
   * Supplies IChannelListService values, a different type from the IChannelService that the feed
   * factory injects.
   */
  private final InjectedProvider<IChannelListService> channelServiceProvider;

  /**
   * Its CardsMappingUtil values are passed third.
   */
  private final InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider;

  public DiscoverRepository_Factory(InjectedProvider<IDiscoverService> discoverServiceProvider,
      InjectedProvider<IChannelListService> channelServiceProvider,
      InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider) {
    this.discoverServiceProvider = discoverServiceProvider;
    this.channelServiceProvider = channelServiceProvider;
    this.cardsMappingUtilProvider = cardsMappingUtilProvider;
  }

  /**
   * The providers are resolved left to right, and a failure in any of them aborts construction.
   */
  @Override
  public DiscoverRepository get() {
    return newInstance(discoverServiceProvider.get(), channelServiceProvider.get(), cardsMappingUtilProvider.get());
  }

  /**
   * Each javax.inject.Provider is converted to an InjectedProvider before storage.
   */
  public static DiscoverRepository_Factory create(
      Provider<IDiscoverService> discoverServiceProvider,
      Provider<IChannelListService> channelServiceProvider,
      Provider<CardsMappingUtil> cardsMappingUtilProvider) {
    return new DiscoverRepository_Factory(InjectedProviders.asInjectedProvider(discoverServiceProvider),
        InjectedProviders.asInjectedProvider(channelServiceProvider),
        InjectedProviders.asInjectedProvider(cardsMappingUtilProvider));
  }

  /**
   * The InjectedProvider handles are stored as given.
   */
  public static DiscoverRepository_Factory create(
      InjectedProvider<IDiscoverService> discoverServiceProvider,
      InjectedProvider<IChannelListService> channelServiceProvider,
      InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider) {
    return new DiscoverRepository_Factory(discoverServiceProvider, channelServiceProvider,
        cardsMappingUtilProvider);
  }

  /**
   * Direct builder from resolved dependencies, used by get().
   */
  public static DiscoverRepository newInstance(IDiscoverService discoverService,
      IChannelListService channelService, CardsMappingUtil cardsMappingUtil) {
    return new DiscoverRepository(discoverService, channelService, cardsMappingUtil);
  }
}
