/*
 * Builds ProjectRepository objects from one project service provider. Each get() call asks that
 * provider for a service and constructs a new repository around it.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.services.lxp.IProjectService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class ProjectRepository_Factory implements InjectedProvider {
  private final InjectedProvider<IProjectService> projectApiProvider;

  public ProjectRepository_Factory(InjectedProvider<IProjectService> projectApiProvider) {
    this.projectApiProvider = projectApiProvider;
  }

  @Override
  public ProjectRepository get() {
    // The provider is asked again on every call; this factory caches neither the service nor the
    // repository.
    return newInstance(projectApiProvider.get());
  }

  public static ProjectRepository_Factory create(
      Provider<IProjectService> projectApiProvider) {
    // Adapts the javax.inject.Provider to the InjectedProvider type the constructor requires.
    return new ProjectRepository_Factory(InjectedProviders.asInjectedProvider(projectApiProvider));
  }

  public static ProjectRepository_Factory create(
      InjectedProvider<IProjectService> projectApiProvider) {
    return new ProjectRepository_Factory(projectApiProvider);
  }

  public static ProjectRepository newInstance(IProjectService projectApi) {
    // Shared construction step for get() and for callers that already hold a service.
    return new ProjectRepository(projectApi);
  }
}
