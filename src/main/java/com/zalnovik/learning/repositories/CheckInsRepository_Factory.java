/*
 * Builds CheckInsRepository instances from thirteen injected providers. The constructor only
 * stores them; each get() call asks every provider for a value in declaration order, because Java
 * evaluates arguments left to right, so a provider that throws stops later ones from being asked
 * and no repository is built. newInstance passes the values by position to the CheckInsRepository
 * constructor, and the two create overloads differ only in whether javax.inject.Provider arguments
 * are first wrapped by InjectedProviders.asInjectedProvider.
 */
package com.zalnovik.learning.repositories;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.services.ICheckInsServices;

import unnamed.CheckInNotesRepository;
import unnamed.CheckInsLandingPageStore;
import unnamed.CheckInsLocalizationSource;
import unnamed.CheckInsUserRepository;
import unnamed.CheckInsService;
import unnamed.CheckInsTemplateRepository;
import unnamed.ConversationRepository;
import unnamed.FollowUpDao;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.PersonalNoteRepository;
import unnamed.TimezoneRepository;

public final class CheckInsRepository_Factory implements InjectedProvider {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs.
   */
  private final InjectedProvider<ICheckInsServices> servicesProvider;

  /**
   * Named as a configuration DAO but typed CheckInsService; wire it by the type.
   */
  private final InjectedProvider<CheckInsService> configurationDaoProvider;

  private final InjectedProvider<CheckInsLocalizationSource> localizationDaoProvider;

  private final InjectedProvider<CheckInsLandingPageStore> landingPageConfigurationDaoProvider;

  /**
   * Typed ConversationRepository although named as a DAO; the same mismatch holds for most fields
   * below, so go by the declared types.
   */
  private final InjectedProvider<ConversationRepository> conversationDaoProvider;

  private final InjectedProvider<FollowUpDao> followUpDaoProvider;

  private final InjectedProvider<CheckInNotesRepository> notesDaoProvider;

  private final InjectedProvider<PersonalNoteRepository> personalNoteDaoProvider;

  private final InjectedProvider<CheckInsUserRepository> checkInsUserDaoProvider;

  private final InjectedProvider<CheckInsTemplateRepository> templateDaoProvider;

  private final InjectedProvider<TimezoneRepository> timeZoneDaoProvider;

  /**
   * IUserRepository is neither imported nor qualified, so it belongs to this package.
   */
  private final InjectedProvider<IUserRepository> userRepositoryProvider;

  /**
   * The User comes through a provider like the services, so it is read at each get() instead of
   * being fixed when the factory is built.
   */
  private final InjectedProvider<User> userProvider;

  /**
   * Stores the providers as given without null checks, so a null provider only fails with a
   * NullPointerException when get() reaches it.
   */
  public CheckInsRepository_Factory(InjectedProvider<ICheckInsServices> servicesProvider,
      InjectedProvider<CheckInsService> configurationDaoProvider,
      InjectedProvider<CheckInsLocalizationSource> localizationDaoProvider,
      InjectedProvider<CheckInsLandingPageStore> landingPageConfigurationDaoProvider,
      InjectedProvider<ConversationRepository> conversationDaoProvider,
      InjectedProvider<FollowUpDao> followUpDaoProvider,
      InjectedProvider<CheckInNotesRepository> notesDaoProvider,
      InjectedProvider<PersonalNoteRepository> personalNoteDaoProvider,
      InjectedProvider<CheckInsUserRepository> checkInsUserDaoProvider,
      InjectedProvider<CheckInsTemplateRepository> templateDaoProvider,
      InjectedProvider<TimezoneRepository> timeZoneDaoProvider,
      InjectedProvider<IUserRepository> userRepositoryProvider,
      InjectedProvider<User> userProvider) {
    this.servicesProvider = servicesProvider;
    this.configurationDaoProvider = configurationDaoProvider;
    this.localizationDaoProvider = localizationDaoProvider;
    this.landingPageConfigurationDaoProvider = landingPageConfigurationDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
    this.followUpDaoProvider = followUpDaoProvider;
    this.notesDaoProvider = notesDaoProvider;
    this.personalNoteDaoProvider = personalNoteDaoProvider;
    this.checkInsUserDaoProvider = checkInsUserDaoProvider;
    this.templateDaoProvider = templateDaoProvider;
    this.timeZoneDaoProvider = timeZoneDaoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public CheckInsRepository get() {
    // Thirteen provider reads per call, and each call builds a new CheckInsRepository through
    // newInstance.
    return newInstance(servicesProvider.get(), configurationDaoProvider.get(),
        localizationDaoProvider.get(), landingPageConfigurationDaoProvider.get(), conversationDaoProvider.get(), followUpDaoProvider.get(), notesDaoProvider.get(), personalNoteDaoProvider.get(), checkInsUserDaoProvider.get(), templateDaoProvider.get(), timeZoneDaoProvider.get(), userRepositoryProvider.get(), userProvider.get());
  }

  /**
   * For callers holding javax.inject.Provider values: each is adapted by
   * InjectedProviders.asInjectedProvider, keeping the same order, before reaching the constructor.
   */
  public static CheckInsRepository_Factory create(
      javax.inject.Provider<ICheckInsServices> servicesProvider,
      javax.inject.Provider<CheckInsService> configurationDaoProvider,
      javax.inject.Provider<CheckInsLocalizationSource> localizationDaoProvider,
      javax.inject.Provider<CheckInsLandingPageStore> landingPageConfigurationDaoProvider,
      javax.inject.Provider<ConversationRepository> conversationDaoProvider,
      javax.inject.Provider<FollowUpDao> followUpDaoProvider,
      javax.inject.Provider<CheckInNotesRepository> notesDaoProvider,
      javax.inject.Provider<PersonalNoteRepository> personalNoteDaoProvider,
      javax.inject.Provider<CheckInsUserRepository> checkInsUserDaoProvider,
      javax.inject.Provider<CheckInsTemplateRepository> templateDaoProvider,
      javax.inject.Provider<TimezoneRepository> timeZoneDaoProvider,
      javax.inject.Provider<IUserRepository> userRepositoryProvider,
      javax.inject.Provider<User> userProvider) {
    return new CheckInsRepository_Factory(InjectedProviders.asInjectedProvider(servicesProvider), InjectedProviders.asInjectedProvider(configurationDaoProvider), InjectedProviders.asInjectedProvider(localizationDaoProvider), InjectedProviders.asInjectedProvider(landingPageConfigurationDaoProvider), InjectedProviders.asInjectedProvider(conversationDaoProvider), InjectedProviders.asInjectedProvider(followUpDaoProvider), InjectedProviders.asInjectedProvider(notesDaoProvider), InjectedProviders.asInjectedProvider(personalNoteDaoProvider), InjectedProviders.asInjectedProvider(checkInsUserDaoProvider), InjectedProviders.asInjectedProvider(templateDaoProvider), InjectedProviders.asInjectedProvider(timeZoneDaoProvider), InjectedProviders.asInjectedProvider(userRepositoryProvider), InjectedProviders.asInjectedProvider(userProvider));
  }

  /**
   * For providers already typed InjectedProvider, passed through unchanged.
   */
  public static CheckInsRepository_Factory create(
      InjectedProvider<ICheckInsServices> servicesProvider,
      InjectedProvider<CheckInsService> configurationDaoProvider,
      InjectedProvider<CheckInsLocalizationSource> localizationDaoProvider,
      InjectedProvider<CheckInsLandingPageStore> landingPageConfigurationDaoProvider,
      InjectedProvider<ConversationRepository> conversationDaoProvider,
      InjectedProvider<FollowUpDao> followUpDaoProvider,
      InjectedProvider<CheckInNotesRepository> notesDaoProvider,
      InjectedProvider<PersonalNoteRepository> personalNoteDaoProvider,
      InjectedProvider<CheckInsUserRepository> checkInsUserDaoProvider,
      InjectedProvider<CheckInsTemplateRepository> templateDaoProvider,
      InjectedProvider<TimezoneRepository> timeZoneDaoProvider,
      InjectedProvider<IUserRepository> userRepositoryProvider,
      InjectedProvider<User> userProvider) {
    return new CheckInsRepository_Factory(servicesProvider, configurationDaoProvider, localizationDaoProvider, landingPageConfigurationDaoProvider, conversationDaoProvider, followUpDaoProvider, notesDaoProvider, personalNoteDaoProvider, checkInsUserDaoProvider, templateDaoProvider, timeZoneDaoProvider, userRepositoryProvider, userProvider);
  }

  /**
   * The argument order must line up with the CheckInsRepository constructor, since every value is
   * passed by position.
   */
  public static CheckInsRepository newInstance(ICheckInsServices services,
      CheckInsService configurationDao, CheckInsLocalizationSource localizationDao,
      CheckInsLandingPageStore landingPageConfigurationDao,
      ConversationRepository conversationDao, FollowUpDao followUpDao,
      CheckInNotesRepository notesDao, PersonalNoteRepository personalNoteDao,
      CheckInsUserRepository checkInsUserDao, CheckInsTemplateRepository templateDao,
      TimezoneRepository timeZoneDao, IUserRepository userRepository, User user) {
    return new CheckInsRepository(services, configurationDao, localizationDao, landingPageConfigurationDao, conversationDao, followUpDao, notesDao, personalNoteDao, checkInsUserDao, templateDao, timeZoneDao, userRepository, user);
  }
}
