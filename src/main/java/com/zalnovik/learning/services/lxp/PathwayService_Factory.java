/*
 * Produces PathwayService objects, giving each one the client from galaxyHttpClientManagerProvider
 * and the mapper from apiResponseHandlerProvider. The factory is built through the constructor or
 * either create overload. After that, every get() resolves both providers and delegates to
 * newInstance.
 */
package com.zalnovik.learning.services.lxp;

import javax.inject.Provider;

import unnamed.ApiClientProvider;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.StatusErrorMapper;

public final class PathwayService_Factory implements InjectedProvider {

    /**
     * Read on every get() and never replaced after construction, since the field is final.
     */
    private final InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider;

    private final InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider;

    public PathwayService_Factory(InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        this.galaxyHttpClientManagerProvider = galaxyHttpClientManagerProvider;
        this.apiResponseHandlerProvider = apiResponseHandlerProvider;
    }

    /**
     * Resolves the client provider first, then the mapper provider, and returns a new service each
     * time.
     */
    @Override
    public PathwayService get() {
        return newInstance(galaxyHttpClientManagerProvider.get(), apiResponseHandlerProvider.get());
    }

    /**
     * Wraps both arguments so that the stored fields always hold the InjectedProvider type.
     */
    public static PathwayService_Factory create(Provider<ApiClientProvider> galaxyHttpClientManagerProvider, Provider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new PathwayService_Factory(InjectedProviders.asInjectedProvider(galaxyHttpClientManagerProvider), InjectedProviders.asInjectedProvider(apiResponseHandlerProvider));
    }

    public static PathwayService_Factory create(InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new PathwayService_Factory(galaxyHttpClientManagerProvider, apiResponseHandlerProvider);
    }

    public static PathwayService newInstance(ApiClientProvider galaxyHttpClientManager, StatusErrorMapper apiResponseHandler) {
        return new PathwayService(galaxyHttpClientManager, apiResponseHandler);
    }
}
