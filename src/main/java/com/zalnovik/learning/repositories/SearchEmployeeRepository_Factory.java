/*
 * Creates SearchEmployeeRepository objects from two providers, one for SearchEmployeeServices and
 * one for the User. create adapts or forwards the handles into the constructor, and each get()
 * resolves both providers and passes the values through newInstance to the repository constructor.
 */
package com.zalnovik.learning.repositories;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.services.SearchEmployeeServices;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class SearchEmployeeRepository_Factory implements InjectedProvider<SearchEmployeeRepository> {
  /**
   * Final provider fields, stored by the constructor and resolved only inside get().
   */
  private final InjectedProvider<SearchEmployeeServices> searchEmployeeServicesProvider;

  private final InjectedProvider<User> userProvider;

  public SearchEmployeeRepository_Factory(
      InjectedProvider<SearchEmployeeServices> searchEmployeeServicesProvider,
      InjectedProvider<User> userProvider) {
    this.searchEmployeeServicesProvider = searchEmployeeServicesProvider;
    this.userProvider = userProvider;
  }

  /**
   * The services provider is queried before the user provider, matching the parameter order of
   * newInstance.
   */
  @Override
  public SearchEmployeeRepository get() {
    return newInstance(searchEmployeeServicesProvider.get(), userProvider.get());
  }

  /**
   * Wraps the plain javax.inject.Provider arguments with asInjectedProvider.
   */
  public static SearchEmployeeRepository_Factory create(
      Provider<SearchEmployeeServices> searchEmployeeServicesProvider,
      Provider<User> userProvider) {
    return new SearchEmployeeRepository_Factory(
        InjectedProviders.asInjectedProvider(searchEmployeeServicesProvider),
        InjectedProviders.asInjectedProvider(userProvider));
  }

  /**
   * Keeps the InjectedProvider arguments unchanged.
   */
  public static SearchEmployeeRepository_Factory create(
      InjectedProvider<SearchEmployeeServices> searchEmployeeServicesProvider,
      InjectedProvider<User> userProvider) {
    return new SearchEmployeeRepository_Factory(searchEmployeeServicesProvider, userProvider);
  }

  /**
   * Builds the repository from ready values, with no provider lookup.
   */
  public static SearchEmployeeRepository newInstance(
      SearchEmployeeServices searchEmployeeServices,
      User user) {
    return new SearchEmployeeRepository(searchEmployeeServices, user);
  }
}
