/*
 * Turns two providers, one for an ApiClientProvider and one for a StatusErrorMapper, into
 * QuizService instances on demand. The providers are fixed at construction. Each get() reads both
 * and calls newInstance, which invokes the QuizService constructor with the two values in the same
 * order.
 */
package com.zalnovik.learning.services.lxp;

import javax.inject.Provider;

import unnamed.ApiClientProvider;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.StatusErrorMapper;

public final class QuizService_Factory implements InjectedProvider {

    private final InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider;

    private final InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider;

    public QuizService_Factory(InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        this.galaxyHttpClientManagerProvider = galaxyHttpClientManagerProvider;
        this.apiResponseHandlerProvider = apiResponseHandlerProvider;
    }

    /**
     * Builds a fresh QuizService on each call instead of holding one. Any exception thrown by a
     * provider passes straight to the caller.
     */
    @Override
    public QuizService get() {
        return newInstance(galaxyHttpClientManagerProvider.get(), apiResponseHandlerProvider.get());
    }

    /**
     * Entry point for javax.inject providers, which are converted through
     * InjectedProviders.asInjectedProvider to match the field types.
     */
    public static QuizService_Factory create(Provider<ApiClientProvider> galaxyHttpClientManagerProvider, Provider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new QuizService_Factory(InjectedProviders.asInjectedProvider(galaxyHttpClientManagerProvider), InjectedProviders.asInjectedProvider(apiResponseHandlerProvider));
    }

    public static QuizService_Factory create(InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new QuizService_Factory(galaxyHttpClientManagerProvider, apiResponseHandlerProvider);
    }

    public static QuizService newInstance(ApiClientProvider galaxyHttpClientManager, StatusErrorMapper apiResponseHandler) {
        return new QuizService(galaxyHttpClientManager, apiResponseHandler);
    }
}
