/*
 * Creates PollService instances from a client and a status mapper, each supplied through a final
 * provider field. The constructor or a create method stores the providers. get() then resolves
 * them, and newInstance runs the PollService constructor.
 */
package com.zalnovik.learning.services.lxp;

import javax.inject.Provider;

import unnamed.ApiClientProvider;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.StatusErrorMapper;

public final class PollService_Factory implements InjectedProvider {

    private final InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider;

    private final InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider;

    public PollService_Factory(InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        this.galaxyHttpClientManagerProvider = galaxyHttpClientManagerProvider;
        this.apiResponseHandlerProvider = apiResponseHandlerProvider;
    }

    /**
     * Two calls give two distinct PollService objects. Whether those objects receive the same
     * inputs depends on the providers.
     */
    @Override
    public PollService get() {
        return newInstance(galaxyHttpClientManagerProvider.get(), apiResponseHandlerProvider.get());
    }

    public static PollService_Factory create(Provider<ApiClientProvider> galaxyHttpClientManagerProvider, Provider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new PollService_Factory(InjectedProviders.asInjectedProvider(galaxyHttpClientManagerProvider), InjectedProviders.asInjectedProvider(apiResponseHandlerProvider));
    }

    public static PollService_Factory create(InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new PollService_Factory(galaxyHttpClientManagerProvider, apiResponseHandlerProvider);
    }

    /**
     * Takes ready values instead of providers, so callers outside get() can build a PollService
     * with chosen dependencies.
     */
    public static PollService newInstance(ApiClientProvider galaxyHttpClientManager, StatusErrorMapper apiResponseHandler) {
        return new PollService(galaxyHttpClientManager, apiResponseHandler);
    }
}
