/*
 * Builds GalaxyConfigurationsRepository objects from three providers: a config service, a
 * data-access object for organisation and user details, and a token store. The static create
 * overloads hand those providers to the constructor, converting javax.inject.Provider handles
 * first when required. get() resolves them in the order config service, DAO, token store, and
 * newInstance passes the three values to the repository constructor.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.services.lxp.ILxpConfigService;

import javax.inject.Provider;

import unnamed.OrgDetailAndUserInfoDao;
import unnamed.EdcastTokenStore;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

/**
 * Builds GalaxyConfigurationsRepository instances from a config service, a OrgDetailAndUserInfoDao
 * and the global session info manager.
 */
public final class GalaxyConfigurationsRepository_Factory implements InjectedProvider<GalaxyConfigurationsRepository> {
  /**
   * Supplies the ILxpConfigService, the first constructor argument.
   */
  private final InjectedProvider<ILxpConfigService> iLxpConfigServiceProvider;

  /**
   * Supplies the DAO that newInstance receives as its second argument.
   */
  private final InjectedProvider<OrgDetailAndUserInfoDao> orgDetailAndUserInfoDaoProvider;

  /**
   * The values are token stores, passed last.
   */
  private final InjectedProvider<EdcastTokenStore> globalSessionInfoManagerProvider;

  public GalaxyConfigurationsRepository_Factory(
      InjectedProvider<ILxpConfigService> iLxpConfigServiceProvider,
      InjectedProvider<OrgDetailAndUserInfoDao> orgDetailAndUserInfoDaoProvider,
      InjectedProvider<EdcastTokenStore> globalSessionInfoManagerProvider) {
    this.iLxpConfigServiceProvider = iLxpConfigServiceProvider;
    this.orgDetailAndUserInfoDaoProvider = orgDetailAndUserInfoDaoProvider;
    this.globalSessionInfoManagerProvider = globalSessionInfoManagerProvider;
  }

  /**
   * Arguments are evaluated left to right, so the config service is obtained before the DAO and
   * the token store.
   */
  @Override
  public GalaxyConfigurationsRepository get() {
    return newInstance(
        iLxpConfigServiceProvider.get(),
        orgDetailAndUserInfoDaoProvider.get(),
        globalSessionInfoManagerProvider.get());
  }

  /**
   * Each javax.inject.Provider passes through InjectedProviders.asInjectedProvider.
   */
  public static GalaxyConfigurationsRepository_Factory create(
      Provider<ILxpConfigService> iLxpConfigServiceProvider,
      Provider<OrgDetailAndUserInfoDao> orgDetailAndUserInfoDaoProvider,
      Provider<EdcastTokenStore> globalSessionInfoManagerProvider) {
    return new GalaxyConfigurationsRepository_Factory(
        InjectedProviders.asInjectedProvider(iLxpConfigServiceProvider),
        InjectedProviders.asInjectedProvider(orgDetailAndUserInfoDaoProvider),
        InjectedProviders.asInjectedProvider(globalSessionInfoManagerProvider));
  }

  /**
   * Uses the InjectedProvider handles directly.
   */
  public static GalaxyConfigurationsRepository_Factory create(
      InjectedProvider<ILxpConfigService> iLxpConfigServiceProvider,
      InjectedProvider<OrgDetailAndUserInfoDao> orgDetailAndUserInfoDaoProvider,
      InjectedProvider<EdcastTokenStore> globalSessionInfoManagerProvider) {
    return new GalaxyConfigurationsRepository_Factory(iLxpConfigServiceProvider, orgDetailAndUserInfoDaoProvider, globalSessionInfoManagerProvider);
  }

  /**
   * Builds the repository directly. In get(), the OrgDetailAndUserInfoDao argument comes from the
   * orgDetailAndUserInfoDaoProvider field.
   */
  public static GalaxyConfigurationsRepository newInstance(
      ILxpConfigService iLxpConfigService,
      OrgDetailAndUserInfoDao galaxyConfigurationDao,
      EdcastTokenStore globalSessionInfoManager) {
    // Each call creates a new repository. Argument positions follow the get() resolution order.
    return new GalaxyConfigurationsRepository(iLxpConfigService, galaxyConfigurationDao, globalSessionInfoManager);
  }
}
