/*
 * Builds PathwayRepository objects from a pathway service provider and a User provider. Each get()
 * takes the service and then the user and passes both to newInstance. That means every repository
 * gets the User current at the moment it is created.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.services.lxp.IPathwayService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class PathwayRepository_Factory implements InjectedProvider {
  private final InjectedProvider<IPathwayService> pathwayAPIProvider;

  private final InjectedProvider<User> userProvider;

  public PathwayRepository_Factory(InjectedProvider<IPathwayService> pathwayAPIProvider,
      InjectedProvider<User> userProvider) {
    this.pathwayAPIProvider = pathwayAPIProvider;
    this.userProvider = userProvider;
  }

  @Override
  public PathwayRepository get() {
    // The user provider is only asked after the pathway service provider returns, so a failure in
    // the first call skips the second.
    return newInstance(pathwayAPIProvider.get(), userProvider.get());
  }

  public static PathwayRepository_Factory create(
      Provider<IPathwayService> pathwayAPIProvider, Provider<User> userProvider) {
    // Adapts both javax.inject.Provider arguments to InjectedProvider in their original order.
    return new PathwayRepository_Factory(InjectedProviders.asInjectedProvider(pathwayAPIProvider), InjectedProviders.asInjectedProvider(userProvider));
  }

  public static PathwayRepository_Factory create(
      InjectedProvider<IPathwayService> pathwayAPIProvider,
      InjectedProvider<User> userProvider) {
    return new PathwayRepository_Factory(pathwayAPIProvider, userProvider);
  }

  public static PathwayRepository newInstance(IPathwayService pathwayAPI, User user) {
    // Gives direct construction with an existing service and user, bypassing the stored providers.
    return new PathwayRepository(pathwayAPI, user);
  }
}
