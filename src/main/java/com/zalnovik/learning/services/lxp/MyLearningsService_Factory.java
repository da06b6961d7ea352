/*
 * Supplies MyLearningsService instances wired with an ApiClientProvider and a StatusErrorMapper.
 * The constructor sets the two provider fields once, and each get() reads them and forwards their
 * values to newInstance. The static create methods accept either javax.inject or InjectedProvider
 * sources.
 */
package com.zalnovik.learning.services.lxp;

import javax.inject.Provider;

import unnamed.ApiClientProvider;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.StatusErrorMapper;

public final class MyLearningsService_Factory implements InjectedProvider {

    private final InjectedProvider<ApiClientProvider> lxpHttpClientManagerProvider;

    private final InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider;

    public MyLearningsService_Factory(InjectedProvider<ApiClientProvider> lxpHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        this.lxpHttpClientManagerProvider = lxpHttpClientManagerProvider;
        this.apiResponseHandlerProvider = apiResponseHandlerProvider;
    }

    /**
     * Nothing is cached here: each call yields a separate MyLearningsService, built from whatever
     * the two providers return at that moment.
     */
    @Override
    public MyLearningsService get() {
        return newInstance(lxpHttpClientManagerProvider.get(), apiResponseHandlerProvider.get());
    }

    public static MyLearningsService_Factory create(Provider<ApiClientProvider> lxpHttpClientManagerProvider, Provider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new MyLearningsService_Factory(InjectedProviders.asInjectedProvider(lxpHttpClientManagerProvider), InjectedProviders.asInjectedProvider(apiResponseHandlerProvider));
    }

    public static MyLearningsService_Factory create(InjectedProvider<ApiClientProvider> lxpHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new MyLearningsService_Factory(lxpHttpClientManagerProvider, apiResponseHandlerProvider);
    }

    /**
     * Can also be called directly when both dependencies are already in hand, which bypasses the
     * providers entirely.
     */
    public static MyLearningsService newInstance(ApiClientProvider lxpHttpClientManager, StatusErrorMapper apiResponseHandler) {
        return new MyLearningsService(lxpHttpClientManager, apiResponseHandler);
    }
}
