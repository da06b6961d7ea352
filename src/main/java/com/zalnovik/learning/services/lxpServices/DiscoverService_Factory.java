/*
 * Creates DiscoverService objects from a client manager and an API response handler, both held as
 * providers. create or the constructor stores the providers, get() resolves them, and newInstance
 * calls the DiscoverService constructor with the results.
 */
package com.zalnovik.learning.services.lxpServices;

import javax.inject.Provider;

import unnamed.ApiClientProvider;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.StatusErrorMapper;

public final class DiscoverService_Factory implements InjectedProvider {

    private final InjectedProvider<ApiClientProvider> clientManagerProvider;

    private final InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider;

  public DiscoverService_Factory(InjectedProvider<ApiClientProvider> clientManagerProvider,
      InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        this.clientManagerProvider = clientManagerProvider;
        this.apiResponseHandlerProvider = apiResponseHandlerProvider;
    }

    /**
     * Nothing is cached: each call resolves clientManagerProvider, then
     * apiResponseHandlerProvider, and builds a new DiscoverService.
     */
    @Override
    public DiscoverService get() {
        return newInstance(clientManagerProvider.get(), apiResponseHandlerProvider.get());
    }

    /**
     * Wraps the javax.inject providers with InjectedProviders.asInjectedProvider so they fit the
     * InjectedProvider fields.
     */
    public static DiscoverService_Factory create(Provider<ApiClientProvider> clientManagerProvider, Provider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new DiscoverService_Factory(InjectedProviders.asInjectedProvider(clientManagerProvider), InjectedProviders.asInjectedProvider(apiResponseHandlerProvider));
    }

    public static DiscoverService_Factory create(InjectedProvider<ApiClientProvider> clientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new DiscoverService_Factory(clientManagerProvider, apiResponseHandlerProvider);
    }

  public static DiscoverService newInstance(ApiClientProvider clientManager,
      StatusErrorMapper apiResponseHandler) {
        return new DiscoverService(clientManager, apiResponseHandler);
    }
}
