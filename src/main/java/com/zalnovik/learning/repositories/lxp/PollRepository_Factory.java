/*
 * Builds PollRepository objects from a single poll service provider, asking it once per get() and
 * wrapping the result in a new repository.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.services.lxp.IPollService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class PollRepository_Factory implements InjectedProvider {
  private final InjectedProvider<IPollService> pollApiProvider;

  public PollRepository_Factory(InjectedProvider<IPollService> pollApiProvider) {
    this.pollApiProvider = pollApiProvider;
  }

  @Override
  public PollRepository get() {
    // A null provider fails here with a NullPointerException rather than when the factory is
    // constructed.
    return newInstance(pollApiProvider.get());
  }

  public static PollRepository_Factory create(Provider<IPollService> pollApiProvider) {
    // Adapts the javax.inject.Provider to InjectedProvider before it is stored.
    return new PollRepository_Factory(InjectedProviders.asInjectedProvider(pollApiProvider));
  }

  public static PollRepository_Factory create(InjectedProvider<IPollService> pollApiProvider) {
    return new PollRepository_Factory(pollApiProvider);
  }

  public static PollRepository newInstance(IPollService pollApi) {
    return new PollRepository(pollApi);
  }
}
