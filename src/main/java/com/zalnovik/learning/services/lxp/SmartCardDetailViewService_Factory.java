/*
 * Supplies SmartCardDetailViewService instances, each constructed with an ApiClientProvider and a
 * StatusErrorMapper. Both arrive through providers kept in final fields. get() resolves them and
 * passes the results to newInstance, which calls the service constructor. The two create overloads
 * differ only in whether the providers must be adapted first.
 */
package com.zalnovik.learning.services.lxp;

import javax.inject.Provider;

import unnamed.ApiClientProvider;
import unnamed.InjectedProvider;
import unnamed.InjectedProviders;
import unnamed.StatusErrorMapper;

public final class SmartCardDetailViewService_Factory implements InjectedProvider {

    private final InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider;

    private final InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider;

  /**
   * Keeps the providers themselves rather than their values, so nothing is resolved until get()
   * runs.
   */
  public SmartCardDetailViewService_Factory(
      InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider,
      InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        this.galaxyHttpClientManagerProvider = galaxyHttpClientManagerProvider;
        this.apiResponseHandlerProvider = apiResponseHandlerProvider;
    }

    /**
     * Every call resolves both providers again, client first, and returns a new service object.
     */
    @Override
    public SmartCardDetailViewService get() {
        return newInstance(galaxyHttpClientManagerProvider.get(), apiResponseHandlerProvider.get());
    }

    public static SmartCardDetailViewService_Factory create(Provider<ApiClientProvider> galaxyHttpClientManagerProvider, Provider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new SmartCardDetailViewService_Factory(InjectedProviders.asInjectedProvider(galaxyHttpClientManagerProvider), InjectedProviders.asInjectedProvider(apiResponseHandlerProvider));
    }

    public static SmartCardDetailViewService_Factory create(InjectedProvider<ApiClientProvider> galaxyHttpClientManagerProvider, InjectedProvider<StatusErrorMapper> apiResponseHandlerProvider) {
        return new SmartCardDetailViewService_Factory(galaxyHttpClientManagerProvider, apiResponseHandlerProvider);
    }

  /**
   * Usable without a factory when both dependencies are already available.
   */
  public static SmartCardDetailViewService newInstance(
      ApiClientProvider galaxyHttpClientManager,
      StatusErrorMapper apiResponseHandler) {
        return new SmartCardDetailViewService(galaxyHttpClientManager, apiResponseHandler);
    }
}
