/*
 * Builds MyLearningsRepository objects from six dependency providers, covering the learnings
 * service, a card mapper, three card storage collaborators and the current User. Either create
 * overload or the constructor stores the providers. Each get() pulls one value from every provider
 * and hands all six to newInstance, which constructs a new repository. The User is fetched again
 * on every get() call, so each repository gets whatever User the provider returns at that moment.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil;
import com.zalnovik.learning.services.lxp.MyLearningsService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.RemoteKeysDao;
import unnamed.SmartCardDataSource;
import unnamed.SmartCardRepository;

public final class MyLearningsRepository_Factory implements InjectedProvider {
  private final InjectedProvider<MyLearningsService> myLearningsServiceProvider;

  private final InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider;

  /**
   * Despite its name, this field supplies a SmartCardRepository, which is passed third to the
   * repository constructor.
   */
  private final InjectedProvider<SmartCardRepository> smartCardModelDaoProvider;

  /**
   * Supplies the SmartCardDataSource that becomes the fourth constructor argument.
   */
  private final InjectedProvider<SmartCardDataSource> smartCardCollectionDaoProvider;

  /**
   * Supplies the RemoteKeysDao that becomes the fifth constructor argument. When wiring, go by
   * these field types rather than their names.
   */
  private final InjectedProvider<RemoteKeysDao> smartCardRemoteKeysDaoProvider;

  private final InjectedProvider<User> userProvider;

  public MyLearningsRepository_Factory(
      InjectedProvider<MyLearningsService> myLearningsServiceProvider,
      InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider,
      InjectedProvider<SmartCardRepository> smartCardModelDaoProvider,
      InjectedProvider<SmartCardDataSource> smartCardCollectionDaoProvider,
      InjectedProvider<RemoteKeysDao> smartCardRemoteKeysDaoProvider,
      InjectedProvider<User> userProvider) {
    this.myLearningsServiceProvider = myLearningsServiceProvider;
    this.cardsMappingUtilProvider = cardsMappingUtilProvider;
    this.smartCardModelDaoProvider = smartCardModelDaoProvider;
    this.smartCardCollectionDaoProvider = smartCardCollectionDaoProvider;
    this.smartCardRemoteKeysDaoProvider = smartCardRemoteKeysDaoProvider;
    this.userProvider = userProvider;
  }

  @Override
  public MyLearningsRepository get() {
    // Providers are called left to right, from the service to the user. An exception from any
    // provider stops the sequence before the remaining ones run, and no repository is created.
    return newInstance(myLearningsServiceProvider.get(), cardsMappingUtilProvider.get(), smartCardModelDaoProvider.get(), smartCardCollectionDaoProvider.get(), smartCardRemoteKeysDaoProvider.get(), userProvider.get());
  }

  public static MyLearningsRepository_Factory create(
      Provider<MyLearningsService> myLearningsServiceProvider,
      Provider<CardsMappingUtil> cardsMappingUtilProvider,
      Provider<SmartCardRepository> smartCardModelDaoProvider,
      Provider<SmartCardDataSource> smartCardCollectionDaoProvider,
      Provider<RemoteKeysDao> smartCardRemoteKeysDaoProvider, Provider<User> userProvider) {
    // Each javax.inject.Provider is adapted to InjectedProvider, keeping the parameter order so
    // that each provider lines up with its field in the constructor.
    return new MyLearningsRepository_Factory(InjectedProviders.asInjectedProvider(myLearningsServiceProvider), InjectedProviders.asInjectedProvider(cardsMappingUtilProvider), InjectedProviders.asInjectedProvider(smartCardModelDaoProvider), InjectedProviders.asInjectedProvider(smartCardCollectionDaoProvider), InjectedProviders.asInjectedProvider(smartCardRemoteKeysDaoProvider), InjectedProviders.asInjectedProvider(userProvider));
  }

  public static MyLearningsRepository_Factory create(
      InjectedProvider<MyLearningsService> myLearningsServiceProvider,
      InjectedProvider<CardsMappingUtil> cardsMappingUtilProvider,
      InjectedProvider<SmartCardRepository> smartCardModelDaoProvider,
      InjectedProvider<SmartCardDataSource> smartCardCollectionDaoProvider,
      InjectedProvider<RemoteKeysDao> smartCardRemoteKeysDaoProvider,
      InjectedProvider<User> userProvider) {
    // Takes ready InjectedProvider arguments and stores them as given, with no adaptation.
    return new MyLearningsRepository_Factory(myLearningsServiceProvider, cardsMappingUtilProvider, smartCardModelDaoProvider, smartCardCollectionDaoProvider, smartCardRemoteKeysDaoProvider, userProvider);
  }

  public static MyLearningsRepository newInstance(MyLearningsService myLearningsService,
      CardsMappingUtil cardsMappingUtil, SmartCardRepository smartCardRepository,
      SmartCardDataSource smartCardDataSource, RemoteKeysDao remoteKeysDao, User user) {
    // Usable without providers when every dependency already exists. The six arguments must follow
    // this exact order, which matches the repository constructor.
    return new MyLearningsRepository(myLearningsService, cardsMappingUtil, smartCardRepository, smartCardDataSource, remoteKeysDao, user);
  }
}
