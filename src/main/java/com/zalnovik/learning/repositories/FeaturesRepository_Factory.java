/*
 * Builds FeaturesRepository instances from providers of FeaturesBoxRepository, LxpFeatureStore and
 * PerformanceFeatureRepository. get() reads the three in that order on every call and passes them
 * to newInstance, so each call yields a new repository; the create overloads differ only in
 * whether javax.inject.Provider arguments are first wrapped by
 * InjectedProviders.asInjectedProvider.
 */
package com.zalnovik.learning.repositories;

import unnamed.FeaturesBoxRepository;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.LxpFeatureStore;
import unnamed.PerformanceFeatureRepository;

public final class FeaturesRepository_Factory
    implements InjectedProvider {
  /**
   * Named as a DAO but typed FeaturesBoxRepository; the other two fields likewise hold a store and
   * a repository, not DAOs.
   */
  private final InjectedProvider<FeaturesBoxRepository> featuresDaoProvider;

  private final InjectedProvider<LxpFeatureStore>
      lxpFeaturesDaoProvider;

  private final InjectedProvider<PerformanceFeatureRepository>
      performanceFeatureDaoProvider;

  /**
   * Only stores the providers; a null one fails when get() calls it.
   */
  public FeaturesRepository_Factory(
      InjectedProvider<FeaturesBoxRepository> featuresDaoProvider,
      InjectedProvider<LxpFeatureStore> lxpFeaturesDaoProvider,
      InjectedProvider<PerformanceFeatureRepository> performanceFeatureDaoProvider) {
    this.featuresDaoProvider = featuresDaoProvider;
    this.lxpFeaturesDaoProvider = lxpFeaturesDaoProvider;
    this.performanceFeatureDaoProvider = performanceFeatureDaoProvider;
  }

  @Override
  public FeaturesRepository get() {
    return newInstance(
        featuresDaoProvider.get(), lxpFeaturesDaoProvider.get(), performanceFeatureDaoProvider.get());
  }

  public static FeaturesRepository_Factory create(
      javax.inject.Provider<FeaturesBoxRepository> featuresDaoProvider,
      javax.inject.Provider<LxpFeatureStore> lxpFeaturesDaoProvider,
      javax.inject.Provider<PerformanceFeatureRepository> performanceFeatureDaoProvider) {
    return new FeaturesRepository_Factory(
        InjectedProviders.asInjectedProvider(featuresDaoProvider),
        InjectedProviders.asInjectedProvider(lxpFeaturesDaoProvider),
        InjectedProviders.asInjectedProvider(performanceFeatureDaoProvider));
  }

  public static FeaturesRepository_Factory create(
      InjectedProvider<FeaturesBoxRepository> featuresDaoProvider,
      InjectedProvider<LxpFeatureStore> lxpFeaturesDaoProvider,
      InjectedProvider<PerformanceFeatureRepository> performanceFeatureDaoProvider) {
    return new FeaturesRepository_Factory(featuresDaoProvider, lxpFeaturesDaoProvider, performanceFeatureDaoProvider);
  }

  public static FeaturesRepository newInstance(
      FeaturesBoxRepository featuresDao, LxpFeatureStore lxpFeaturesDao, PerformanceFeatureRepository performanceFeatureDao) {
    // Values go to the FeaturesRepository constructor by position, in the same order get() reads
    // them.
    return new FeaturesRepository(featuresDao, lxpFeaturesDao, performanceFeatureDao);
  }
}
