package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.services.lxp.ILxpConfigService;

import javax.inject.Provider;

import unnamed.GalaxyConfigurationDao;
import unnamed.GlobalSessionInfoManager;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

/**
 * Builds GalaxyConfigurationsRepository instances from a config service, a GalaxyConfigurationDao
 * and the global session info manager.
 */
public final class GalaxyConfigurationsRepository_Factory implements InjectedProvider<GalaxyConfigurationsRepository> {
  private final InjectedProvider<ILxpConfigService> iLxpConfigServiceProvider;

  private final InjectedProvider<GalaxyConfigurationDao> orgDetailAndUserInfoDaoProvider;

  private final InjectedProvider<GlobalSessionInfoManager> globalSessionInfoManagerProvider;

  public GalaxyConfigurationsRepository_Factory(
      InjectedProvider<ILxpConfigService> iLxpConfigServiceProvider,
      InjectedProvider<GalaxyConfigurationDao> orgDetailAndUserInfoDaoProvider,
      InjectedProvider<GlobalSessionInfoManager> globalSessionInfoManagerProvider) {
    this.iLxpConfigServiceProvider = iLxpConfigServiceProvider;
    this.orgDetailAndUserInfoDaoProvider = orgDetailAndUserInfoDaoProvider;
    this.globalSessionInfoManagerProvider = globalSessionInfoManagerProvider;
  }

  /**
   * Asks all three providers on each call and returns a new repository. Whether the DAO and the
   * session manager are shared depends on how their providers are scoped.
   */
  @Override
  public GalaxyConfigurationsRepository get() {
    return newInstance(
        iLxpConfigServiceProvider.get(),
        orgDetailAndUserInfoDaoProvider.get(),
        globalSessionInfoManagerProvider.get());
  }

  /**
   * Wraps each javax.inject Provider with ProviderAdapter.adapt.
   */
  public static GalaxyConfigurationsRepository_Factory create(
      Provider<ILxpConfigService> iLxpConfigServiceProvider,
      Provider<GalaxyConfigurationDao> orgDetailAndUserInfoDaoProvider,
      Provider<GlobalSessionInfoManager> globalSessionInfoManagerProvider) {
    return new GalaxyConfigurationsRepository_Factory(
        InjectedProviders.asInjectedProvider(iLxpConfigServiceProvider),
        InjectedProviders.asInjectedProvider(orgDetailAndUserInfoDaoProvider),
        InjectedProviders.asInjectedProvider(globalSessionInfoManagerProvider));
  }

  /**
   * Stores InjectedProvider arguments without wrapping.
   */
  public static GalaxyConfigurationsRepository_Factory create(
      InjectedProvider<ILxpConfigService> iLxpConfigServiceProvider,
      InjectedProvider<GalaxyConfigurationDao> orgDetailAndUserInfoDaoProvider,
      InjectedProvider<GlobalSessionInfoManager> globalSessionInfoManagerProvider) {
    return new GalaxyConfigurationsRepository_Factory(iLxpConfigServiceProvider, orgDetailAndUserInfoDaoProvider, globalSessionInfoManagerProvider);
  }

  /**
   * Builds the repository directly. In get(), the GalaxyConfigurationDao argument comes from the
   * orgDetailAndUserInfoDaoProvider field.
   */
  public static GalaxyConfigurationsRepository newInstance(
      ILxpConfigService iLxpConfigService,
      GalaxyConfigurationDao galaxyConfigurationDao,
      GlobalSessionInfoManager globalSessionInfoManager) {
    return new GalaxyConfigurationsRepository(iLxpConfigService, galaxyConfigurationDao, globalSessionInfoManager);
  }
}
