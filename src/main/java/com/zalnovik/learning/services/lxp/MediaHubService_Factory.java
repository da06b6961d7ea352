/*
 * Builds MediaHubService objects from an ApiClientProvider and a StatusErrorMapper, each held
 * behind a provider. get() takes one value from each provider and passes both to newInstance,
 * which calls the MediaHubService constructor. The two create overloads build the factory from
 * either provider type.
 */
package com.zalnovik.learning.services.lxp;

import javax.inject.Provider;

import unnamed.ApiClientProvider;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.StatusErrorMapper;

public final class MediaHubService_Factory implements InjectedProvider {

    private final InjectedProvider<ApiClientProvider> lxpHttpClientManagerProvider;

    private final InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider;

    public MediaHubService_Factory(InjectedProvider<ApiClientProvider> lxpHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        this.lxpHttpClientManagerProvider = lxpHttpClientManagerProvider;
        this.apiResponseHandlerProvider = apiResponseHandlerProvider;
    }

    /**
     * The client provider is asked before the mapper provider, because Java evaluates arguments
     * left to right. Each call builds a new service, but whether the two inputs are shared between
     * services is up to their providers.
     */
    @Override
    public MediaHubService get() {
        return newInstance(lxpHttpClientManagerProvider.get(), apiResponseHandlerProvider.get());
    }

    /**
     * Adapts each javax.inject Provider with InjectedProviders.asInjectedProvider before handing
     * both to the constructor.
     */
    public static MediaHubService_Factory create(Provider<ApiClientProvider> lxpHttpClientManagerProvider, Provider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new MediaHubService_Factory(InjectedProviders.asInjectedProvider(lxpHttpClientManagerProvider), InjectedProviders.asInjectedProvider(apiResponseHandlerProvider));
    }

    public static MediaHubService_Factory create(InjectedProvider<ApiClientProvider> lxpHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new MediaHubService_Factory(lxpHttpClientManagerProvider, apiResponseHandlerProvider);
    }

    public static MediaHubService newInstance(ApiClientProvider lxpHttpClientManager, StatusErrorMapper apiResponseHandler) {
        return new MediaHubService(lxpHttpClientManager, apiResponseHandler);
    }
}
