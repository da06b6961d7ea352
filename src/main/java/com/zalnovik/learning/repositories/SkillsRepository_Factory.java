/*
 * Builds SkillsRepository objects from five stored providers: a skills service, the User, DbUtils,
 * a SkillsDao and an IUserRepository. Either create overload feeds the constructor, converting
 * javax.inject.Provider handles first where needed. get() resolves the five providers left to
 * right and hands the results to newInstance, which calls the repository constructor. Unlike
 * several sibling factories, the User comes second here rather than last.
 */
package com.zalnovik.learning.repositories;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.services.ISkillsService;

import javax.inject.Provider;

import unnamed.DbUtils;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.SkillsDao;

public final class SkillsRepository_Factory implements InjectedProvider<SkillsRepository> {
  /**
   * Supplies the ISkillsService passed as the first argument.
   */
  private final InjectedProvider<ISkillsService> servicesProvider;

  private final InjectedProvider<User> userProvider;

  /**
   * DbUtils goes in third, between the User and the SkillsDao.
   */
  private final InjectedProvider<DbUtils> dbUtilsProvider;

  private final InjectedProvider<SkillsDao> skillsDaoProvider;

  /**
   * IUserRepository is resolved from the same package, so it needs no import.
   */
  private final InjectedProvider<IUserRepository> userRepositoryProvider;

  public SkillsRepository_Factory(
      InjectedProvider<ISkillsService> servicesProvider,
      InjectedProvider<User> userProvider,
      InjectedProvider<DbUtils> dbUtilsProvider,
      InjectedProvider<SkillsDao> skillsDaoProvider,
      InjectedProvider<IUserRepository> userRepositoryProvider) {
    this.servicesProvider = servicesProvider;
    this.userProvider = userProvider;
    this.dbUtilsProvider = dbUtilsProvider;
    this.skillsDaoProvider = skillsDaoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The order here must track the newInstance signature exactly, because two adjacent slots can
   * never share a type and a mismatch would not compile.
   */
  @Override
  public SkillsRepository get() {
    return newInstance(
        servicesProvider.get(),
        userProvider.get(),
        dbUtilsProvider.get(),
        skillsDaoProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Adapts each of the five javax.inject.Provider handles with
   * InjectedProviders.asInjectedProvider.
   */
  public static SkillsRepository_Factory create(
      Provider<ISkillsService> servicesProvider,
      Provider<User> userProvider,
      Provider<DbUtils> dbUtilsProvider,
      Provider<SkillsDao> skillsDaoProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new SkillsRepository_Factory(
        InjectedProviders.asInjectedProvider(servicesProvider),
        InjectedProviders.asInjectedProvider(userProvider),
        InjectedProviders.asInjectedProvider(dbUtilsProvider),
        InjectedProviders.asInjectedProvider(skillsDaoProvider),
        InjectedProviders.asInjectedProvider(userRepositoryProvider));
  }

  /**
   * Passes the five InjectedProvider handles straight to the constructor.
   */
  public static SkillsRepository_Factory create(
      InjectedProvider<ISkillsService> servicesProvider,
      InjectedProvider<User> userProvider,
      InjectedProvider<DbUtils> dbUtilsProvider,
      InjectedProvider<SkillsDao> skillsDaoProvider,
      InjectedProvider<IUserRepository> userRepositoryProvider) {
    return new SkillsRepository_Factory(servicesProvider, userProvider, dbUtilsProvider, skillsDaoProvider, userRepositoryProvider);
  }

  /**
   * Direct builder that get() uses after resolving every provider. Calling it bypasses the
   * providers entirely.
   */
  public static SkillsRepository newInstance(
      ISkillsService services,
      User user,
      DbUtils dbUtils,
      SkillsDao skillsDao,
      IUserRepository userRepository) {
    return new SkillsRepository(services, user, dbUtils, skillsDao, userRepository);
  }
}
