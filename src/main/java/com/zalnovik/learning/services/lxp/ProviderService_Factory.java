/*
 * Assembles ProviderService objects from the values of galaxyHttpClientManagerProvider and
 * apiResponseHandlerProvider. Callers build the factory with the constructor or either create
 * overload, then call get(). get() resolves both providers and passes the values on to
 * newInstance.
 */
package com.zalnovik.learning.services.lxp;

import javax.inject.Provider;

import unnamed.ApiClientProvider;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.StatusErrorMapper;

public final class ProviderService_Factory implements InjectedProvider {

    private final InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider;

    private final InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider;

    public ProviderService_Factory(InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        this.galaxyHttpClientManagerProvider = galaxyHttpClientManagerProvider;
        this.apiResponseHandlerProvider = apiResponseHandlerProvider;
    }

    /**
     * The resolution order is fixed: the client provider is asked before the mapper provider,
     * because arguments are evaluated left to right.
     */
    @Override
    public ProviderService get() {
        return newInstance(galaxyHttpClientManagerProvider.get(), apiResponseHandlerProvider.get());
    }

    public static ProviderService_Factory create(Provider<ApiClientProvider> galaxyHttpClientManagerProvider, Provider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new ProviderService_Factory(InjectedProviders.asInjectedProvider(galaxyHttpClientManagerProvider), InjectedProviders.asInjectedProvider(apiResponseHandlerProvider));
    }

    public static ProviderService_Factory create(InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new ProviderService_Factory(galaxyHttpClientManagerProvider, apiResponseHandlerProvider);
    }

    /**
     * Static, so it needs no factory instance and any caller holding both dependencies can use it.
     */
    public static ProviderService newInstance(ApiClientProvider galaxyHttpClientManager, StatusErrorMapper apiResponseHandler) {
        return new ProviderService(galaxyHttpClientManager, apiResponseHandler);
    }
}
