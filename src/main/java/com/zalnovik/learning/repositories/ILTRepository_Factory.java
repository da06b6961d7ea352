/*
 * Builds ILTRepository instances from seven providers: the ILTService, an EventRepository, a
 * TrainingRepository, a TrainingIdDao, two repository interfaces from this package and
 * AppExecutors. get() reads every provider once per call, left to right, and hands the values to
 * newInstance, which creates a new ILTRepository each time. The create overloads accept
 * javax.inject.Provider values adapted with InjectedProviders.asInjectedProvider, or
 * InjectedProvider values used as they are.
 */
package com.zalnovik.learning.repositories;

import com.zalnovik.learning.services.ILTService;

import unnamed.AppExecutors;
import unnamed.EventRepository;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.TrainingIdDao;
import unnamed.TrainingRepository;

public final class ILTRepository_Factory implements InjectedProvider {
  private final InjectedProvider<ILTService> serviceProvider;

  /**
   * Named as an ILT DAO but typed EventRepository; wire it by the type.
   */
  private final InjectedProvider<EventRepository> iltDaoProvider;

  private final InjectedProvider<TrainingRepository> trainingDaoProvider;

  /**
   * Typed TrainingIdDao although named for an id list.
   */
  private final InjectedProvider<TrainingIdDao> trainingIdListDaoProvider;

  /**
   * ITrainingActionsRepository and ITrainingRepository are neither imported nor qualified, so both
   * come from this package.
   */
  private final InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider;

  /**
   * Named for learning objects but typed ITrainingRepository.
   */
  private final InjectedProvider<ITrainingRepository> learningObjectRepositoryProvider;

  /**
   * AppExecutors is only passed on to the repository; the factory does not use it itself.
   */
  private final InjectedProvider<AppExecutors> appExecutorsProvider;

  /**
   * Stores the providers without checks; a null one fails only when get() reaches it.
   */
  public ILTRepository_Factory(InjectedProvider<ILTService> serviceProvider,
      InjectedProvider<EventRepository> iltDaoProvider,
      InjectedProvider<TrainingRepository> trainingDaoProvider,
      InjectedProvider<TrainingIdDao> trainingIdListDaoProvider,
      InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider, InjectedProvider<ITrainingRepository> learningObjectRepositoryProvider,
      InjectedProvider<AppExecutors> appExecutorsProvider) {
    this.serviceProvider = serviceProvider;
    this.iltDaoProvider = iltDaoProvider;
    this.trainingDaoProvider = trainingDaoProvider;
    this.trainingIdListDaoProvider = trainingIdListDaoProvider;
    this.trainingActionsRepositoryProvider = trainingActionsRepositoryProvider;
    this.learningObjectRepositoryProvider = learningObjectRepositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public ILTRepository get() {
    // Seven provider reads per call; one that throws stops the rest and no repository is built.
    return newInstance(serviceProvider.get(), iltDaoProvider.get(), trainingDaoProvider.get(), trainingIdListDaoProvider.get(), trainingActionsRepositoryProvider.get(), learningObjectRepositoryProvider.get(), appExecutorsProvider.get());
  }

  public static ILTRepository_Factory create(javax.inject.Provider<ILTService> serviceProvider,
      javax.inject.Provider<EventRepository> iltDaoProvider,
      javax.inject.Provider<TrainingRepository> trainingDaoProvider,
      javax.inject.Provider<TrainingIdDao> trainingIdListDaoProvider,
      javax.inject.Provider<ITrainingActionsRepository> trainingActionsRepositoryProvider, javax.inject.Provider<ITrainingRepository> learningObjectRepositoryProvider,
      javax.inject.Provider<AppExecutors> appExecutorsProvider) {
    // Each javax.inject.Provider is wrapped by InjectedProviders.asInjectedProvider in the same
    // order as the parameters.
    return new ILTRepository_Factory(
        InjectedProviders.asInjectedProvider(serviceProvider),
        InjectedProviders.asInjectedProvider(iltDaoProvider),
        InjectedProviders.asInjectedProvider(trainingDaoProvider),
        InjectedProviders.asInjectedProvider(trainingIdListDaoProvider),
        InjectedProviders.asInjectedProvider(trainingActionsRepositoryProvider),
        InjectedProviders.asInjectedProvider(learningObjectRepositoryProvider),
        InjectedProviders.asInjectedProvider(appExecutorsProvider));
  }

  public static ILTRepository_Factory create(InjectedProvider<ILTService> serviceProvider,
      InjectedProvider<EventRepository> iltDaoProvider,
      InjectedProvider<TrainingRepository> trainingDaoProvider,
      InjectedProvider<TrainingIdDao> trainingIdListDaoProvider,
      InjectedProvider<ITrainingActionsRepository> trainingActionsRepositoryProvider, InjectedProvider<ITrainingRepository> learningObjectRepositoryProvider,
      InjectedProvider<AppExecutors> appExecutorsProvider) {
    // Passes InjectedProvider values through unchanged.
    return new ILTRepository_Factory(serviceProvider, iltDaoProvider, trainingDaoProvider, trainingIdListDaoProvider, trainingActionsRepositoryProvider, learningObjectRepositoryProvider, appExecutorsProvider);
  }

  public static ILTRepository newInstance(ILTService service, EventRepository iltDao,
      TrainingRepository trainingDao, TrainingIdDao trainingIdListDao,
      ITrainingActionsRepository trainingActionsRepository, ITrainingRepository learningObjectRepository,
      AppExecutors appExecutors) {
    // Every value is passed by position, so this order must match the ILTRepository constructor.
    return new ILTRepository(service, iltDao, trainingDao, trainingIdListDao, trainingActionsRepository, learningObjectRepository,appExecutors);
  }
}
