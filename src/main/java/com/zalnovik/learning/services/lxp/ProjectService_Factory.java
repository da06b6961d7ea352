/*
 * Wires ProjectService objects with an ApiClientProvider and a StatusErrorMapper. The providers
 * for both are captured when the factory is built. get() resolves them in declaration order and
 * forwards the results to newInstance, which is where this factory calls the ProjectService
 * constructor.
 */
package com.zalnovik.learning.services.lxp;

import javax.inject.Provider;

import unnamed.ApiClientProvider;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.StatusErrorMapper;

public final class ProjectService_Factory implements InjectedProvider {

    private final InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider;

    private final InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider;

    public ProjectService_Factory(InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        this.galaxyHttpClientManagerProvider = galaxyHttpClientManagerProvider;
        this.apiResponseHandlerProvider = apiResponseHandlerProvider;
    }

    /**
     * Returns a new ProjectService on each call. If the client provider throws, the mapper
     * provider is never asked and no service is constructed.
     */
    @Override
    public ProjectService get() {
        return newInstance(galaxyHttpClientManagerProvider.get(), apiResponseHandlerProvider.get());
    }

    public static ProjectService_Factory create(Provider<ApiClientProvider> galaxyHttpClientManagerProvider, Provider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new ProjectService_Factory(InjectedProviders.asInjectedProvider(galaxyHttpClientManagerProvider), InjectedProviders.asInjectedProvider(apiResponseHandlerProvider));
    }

    /**
     * Stores the given providers as they are, without the wrapping that the javax.inject overload
     * applies.
     */
    public static ProjectService_Factory create(InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new ProjectService_Factory(galaxyHttpClientManagerProvider, apiResponseHandlerProvider);
    }

    public static ProjectService newInstance(ApiClientProvider galaxyHttpClientManager, StatusErrorMapper apiResponseHandler) {
        return new ProjectService(galaxyHttpClientManager, apiResponseHandler);
    }
}
