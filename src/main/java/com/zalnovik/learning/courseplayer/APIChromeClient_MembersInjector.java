/*
 * Fills four fields of an APIChromeClient from providers: injectMembers pulls one value from each
 * provider and hands it to a matching static inject method that assigns the field directly. An
 * instance comes from either create overload, and the second overload first adapts plain
 * javax.inject Providers. Each injectMembers call then runs get() again on every provider.
 */
package com.zalnovik.learning.courseplayer;

import javax.inject.Provider;

import unnamed.AppAnalytics;
import unnamed.CoroutineScopeFactory;
import unnamed.DialogLauncher;
import unnamed.InjectedProvider;
import dagger.MembersInjector;
import unnamed.NetworkUtilWrapper;
import unnamed.InjectedProviders;

public final class APIChromeClient_MembersInjector implements MembersInjector<APIChromeClient> {
    private final InjectedProvider<AppAnalytics> appAnalyticsProvider;
    private final InjectedProvider<CoroutineScopeFactory> coroutineUtilsProvider;
    private final InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider;
    private final InjectedProvider<DialogLauncher> systemMessageUtilProvider;

    public static MembersInjector<APIChromeClient> create(InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider, InjectedProvider<AppAnalytics> appAnalyticsProvider, InjectedProvider<DialogLauncher> systemMessageUtilProvider, InjectedProvider<CoroutineScopeFactory> coroutineUtilsProvider) {
        return new APIChromeClient_MembersInjector(networkUtilWrapperProvider, appAnalyticsProvider, systemMessageUtilProvider, coroutineUtilsProvider);
    }

    /**
     * Each javax.inject Provider is wrapped by InjectedProviders.asInjectedProvider, and both
     * overloads then reach the same constructor with the same argument order.
     */
    public static MembersInjector<APIChromeClient> create(Provider<NetworkUtilWrapper> provider, Provider<AppAnalytics> provider2, Provider<DialogLauncher> provider3, Provider<CoroutineScopeFactory> provider4) {
        return new APIChromeClient_MembersInjector(InjectedProviders.asInjectedProvider(provider), InjectedProviders.asInjectedProvider(provider2), InjectedProviders.asInjectedProvider(provider3), InjectedProviders.asInjectedProvider(provider4));
    }

    @Override // dagger.MembersInjector
    public void injectMembers(APIChromeClient client) {
        injectNetworkUtilWrapper(client, this.networkUtilWrapperProvider.get());
        injectAppAnalytics(client, this.appAnalyticsProvider.get());
        injectSystemMessageUtil(client, this.systemMessageUtilProvider.get());
        injectCoroutineUtils(client, this.coroutineUtilsProvider.get());
    }

    /**
     * The parameter order differs from the field declaration order but matches both create
     * overloads.
     */
    public APIChromeClient_MembersInjector(InjectedProvider<NetworkUtilWrapper> networkUtilWrapperProvider, InjectedProvider<AppAnalytics> appAnalyticsProvider, InjectedProvider<DialogLauncher> systemMessageUtilProvider, InjectedProvider<CoroutineScopeFactory> coroutineUtilsProvider) {
        this.networkUtilWrapperProvider = networkUtilWrapperProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
        this.systemMessageUtilProvider = systemMessageUtilProvider;
        this.coroutineUtilsProvider = coroutineUtilsProvider;
    }

    /**
     * Each static inject method assigns a single field, so one dependency can be set without
     * building the injector; the field names stand as declared, for example systemMessageUtil
     * holds a DialogLauncher.
     */
    public static void injectAppAnalytics(APIChromeClient client, AppAnalytics appAnalytics) {
        client.appAnalytics = appAnalytics;
    }

    public static void injectCoroutineUtils(APIChromeClient client, CoroutineScopeFactory coroutineScopeFactory) {
        client.coroutineUtils = coroutineScopeFactory;
    }

    public static void injectNetworkUtilWrapper(APIChromeClient client, NetworkUtilWrapper networkUtilWrapper) {
        client.networkUtilWrapper = networkUtilWrapper;
    }

    public static void injectSystemMessageUtil(APIChromeClient client, DialogLauncher dialogLauncher) {
        client.systemMessageUtil = dialogLauncher;
    }
}
